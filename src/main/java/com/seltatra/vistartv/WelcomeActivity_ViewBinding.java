/*
 * Binds WelcomeActivity's pager, content text, coordinator layout and two buttons from its view
 * tree, routing btnNext taps to clickNet() and btnBegin taps to clickBegin() through debouncing
 * listeners. The constructor does every lookup and throws if a view is missing or of the wrong
 * type. unbind() clears the activity fields and both listeners and may run only once; a second
 * call throws IllegalStateException.
 */
package com.seltatra.vistartv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    /**
     * Kept only so unbind() can detach the listeners set on them.
     */
    private View nextButtonView;
    private View finishButtonView;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btnNext, "field 'mNextBtn' and method 'clickNet'");
        target.mNextBtn = Utils.castView(view, R.id.btnNext, "field 'mNextBtn'", ImageButton.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickNet();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBegin, "field 'mFinishBtn' and method 'clickBegin'");
        target.mFinishBtn = Utils.castView(view, R.id.btnBegin, "field 'mFinishBtn'", ImageButton.class);
        finishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBegin();
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'mViewPager'", ViewPager.class);
        target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'mTxtContent'", TextView.class);
        target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mCoordinator'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind() fail fast instead of touching cleared
        // fields.
        this.target = null;

        target.mNextBtn = null;
        target.mFinishBtn = null;
        target.mViewPager = null;
        target.mTxtContent = null;
        target.mCoordinator = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        finishButtonView.setOnClickListener(null);
        finishButtonView = null;
    }
}
