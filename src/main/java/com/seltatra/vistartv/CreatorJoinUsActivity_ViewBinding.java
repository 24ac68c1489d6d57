/*
 * Looks up the join-us form's views in a source view, stores them in the activity's fields, and
 * wires two clicks: the close area calls close and the submit button calls clickSubmit. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set when it runs. unbind reverses the work: it nulls every field and detaches both
 * listeners. The two clickable views are kept only so unbind can reach them.
 */
package com.seltatra.vistartv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CreatorJoinUsActivity's views and its click handlers. unbind clears them and may run only once.
 */
public class CreatorJoinUsActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; afterwards a null here marks the binding as spent, which is how a second
     * unbind is detected.
     */
    private CreatorJoinUsActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views; the other views
     * need just their fields nulled.
     */
    private View layoutCloseView;
    private View btnSubmitView;

    @UiThread
    public CreatorJoinUsActivity_ViewBinding(CreatorJoinUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatorJoinUsActivity_ViewBinding(final CreatorJoinUsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, throws IllegalStateException naming the quoted
        // field, so a layout mismatch fails at bind time instead of later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutClose, "field 'mLayoutClose' and method 'close'");
        target.mLayoutClose = Utils.castView(view, R.id.layoutClose, "field 'mLayoutClose'", LinearLayout.class);
        layoutCloseView = view;
        // The debouncing listener drops a second click that arrives before its re-enabling post
        // runs on the main thread, so a quick double tap calls close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.EditName, "field 'mEditName'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.EditPhone, "field 'mEditPhone'", EditText.class);
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.EditEmail, "field 'mEditEmail'", EditText.class);
        target.mEditChanel = Utils.findRequiredViewAsType(source, R.id.EditChanelYoutube, "field 'mEditChanel'", EditText.class);
        target.mEditLinkFacebook = Utils.findRequiredViewAsType(source, R.id.EditLinkFacebook, "field 'mEditLinkFacebook'", EditText.class);
        target.mCbAccept = Utils.findRequiredViewAsType(source, R.id.cbAccept, "field 'mCbAccept'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'clickSubmit'");
        target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a repeated call throws at the null check rather
        // than working on views that were already released.
        CreatorJoinUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mLayoutClose = null;
        target.mEditName = null;
        target.mEditPhone = null;
        target.mEditEmail = null;
        target.mEditChanel = null;
        target.mEditLinkFacebook = null;
        target.mCbAccept = null;
        target.mBtnSubmit = null;

        // Listeners are removed from the views themselves, since the views can outlive the binding
        // and would otherwise still call into the activity.
        layoutCloseView.setOnClickListener(null);
        layoutCloseView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
