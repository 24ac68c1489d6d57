/*
 * Fills HomeFragment's tab, pager, search and logo fields from its root view and wires the search
 * icon to searchClick. The toolbar is looked up only for its handlers, a debounced click to
 * toolBarClick and a touch listener to toolBarTouch, so it has no field. unbind nulls the fields
 * and removes all three listeners.
 */
package com.seltatra.vistartv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

/**
 * Binds HomeFragment's views and its click and touch handlers. unbind clears them and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Held only so unbind can detach listeners from these views.
     */
    private View imgSearchView;
    private View toolBarView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'mEditSearch'", EditText.class);
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'mImgLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imgSearch, "field 'mImgSearch' and method 'searchClick'");
        target.mImgSearch = Utils.castView(view, R.id.imgSearch, "field 'mImgSearch'", ImageView.class);
        imgSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClick();
            }
        });
        // No field is assigned for the toolbar; only its handlers need the view.
        view = Utils.findRequiredView(source, R.id.toolBar, "method 'toolBarClick' and method 'toolBarTouch'");
        toolBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toolBarClick();
            }
        });
        // toolBarTouch's result is passed straight back. True consumes the touch and skips the
        // view's own touch handling, which is what performs the click, so toolBarClick runs only
        // for touches where toolBarTouch returns false.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.toolBarTouch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so a repeated unbind fails the null check.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mEditSearch = null;
        target.mImgLogo = null;
        target.mImgSearch = null;

        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
        // The toolbar carries two listeners, so both are cleared before the reference is dropped.
        toolBarView.setOnClickListener(null);
        toolBarView.setOnTouchListener(null);
        toolBarView = null;
    }
}
