/*
 * Finds the login screen's views in a source view, stores them in LoginActivity's fields, and
 * routes three clicks: the close area to close, the submit button to login and the sign-up text to
 * signUp. With one argument the activity's decor view is searched, so the layout must already be
 * set. unbind nulls the fields and removes the three listeners. The clickable views are held only
 * for that.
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
 * Binds LoginActivity's views and its click handlers. unbind clears them and may run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is the sign that the bindings were already cleared.
     */
    private LoginActivity target;

    private View layoutCloseView;
    private View btnSubmitView;
    private View tvSignUpView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent, and castView does the
        // same if the view is not a LinearLayout; the quoted text names what was being bound.
        view = Utils.findRequiredView(source, R.id.layoutClose, "field 'mLayoutClose' and method 'close'");
        target.mLayoutClose = Utils.castView(view, R.id.layoutClose, "field 'mLayoutClose'", LinearLayout.class);
        layoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.EditEmail, "field 'mEditEmail'", EditText.class);
        target.mEditPass = Utils.findRequiredViewAsType(source, R.id.EditPass, "field 'mEditPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'login'");
        target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        // Debounced, so a quick double tap on submit calls login, and so starts its request, only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'mTvSignUp' and method 'signUp'");
        target.mTvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'mTvSignUp'", TextView.class);
        tvSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signUp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutClose = null;
        target.mEditEmail = null;
        target.mEditPass = null;
        target.mBtnSubmit = null;
        target.mTvSignUp = null;

        // Clearing the listeners stops the views, which may outlive this binding, from calling
        // back into the activity.
        layoutCloseView.setOnClickListener(null);
        layoutCloseView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvSignUpView.setOnClickListener(null);
        tvSignUpView = null;
    }
}
