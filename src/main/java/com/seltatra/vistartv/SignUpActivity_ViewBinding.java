/*
 * Fills SignUpActivity's view fields from a source view and hooks two clicks: the close area calls
 * close and the submit button calls submit. The title and subtitle are bound after the listeners
 * and are plain fields with no handler. The one-argument form searches the window's decor view, so
 * it must run after the content view is set. unbind nulls every field and detaches both listeners.
 */
package com.seltatra.vistartv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SignUpActivity's views and its click handlers. unbind clears them and may run only once.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the binding was already released.
     */
    private SignUpActivity target;

    /**
     * Held so unbind can detach the click listeners; the other views only need their fields
     * nulled.
     */
    private View layoutCloseView;
    private View btnSubmitView;

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layoutClose, "field 'mLayoutClose' and method 'close'");
        target.mLayoutClose = Utils.castView(view, R.id.layoutClose, "field 'mLayoutClose'", LinearLayout.class);
        layoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view there is not an EditText.
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.EditName, "field 'mEditName'", EditText.class);
        target.mEditPass = Utils.findRequiredViewAsType(source, R.id.EditPass, "field 'mEditPass'", EditText.class);
        target.mEditRePass = Utils.findRequiredViewAsType(source, R.id.EditRePass, "field 'mEditRePass'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.EditPhone, "field 'mEditPhone'", EditText.class);
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.EditEmail, "field 'mEditEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'submit'");
        target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        // The debouncing listener ignores a repeat click that arrives before its re-enabling post
        // runs on the main thread, so a quick double tap fires submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the null check instead of working on fields that
        // were already nulled.
        this.target = null;

        target.mLayoutClose = null;
        target.mEditName = null;
        target.mEditPass = null;
        target.mEditRePass = null;
        target.mEditPhone = null;
        target.mEditEmail = null;
        target.mBtnSubmit = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;

        // The views may live on after unbind; removing their listeners keeps them from calling an
        // activity that was released.
        layoutCloseView.setOnClickListener(null);
        layoutCloseView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
