/*
 * Connects a WishListFragment to its layout. Six views are found by id and written into the
 * fragment's fields. The search image gets a debounced click listener calling searchClick. The
 * toolbar gets both a click listener calling toolBarClick and a touch listener whose result comes
 * from toolBarTouch. The toolbar has no field in the fragment and is only remembered here. unbind
 * removes all three listeners and clears the fields, and may run only once.
 */
package com.seltatra.vistartv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import com.seltatra.vistartv.R;

/**
 * Binds WishListFragment's views and its click and touch handlers. unbind clears them and may run only once.
 */
public class WishListFragment_ViewBinding implements Unbinder {
    private WishListFragment target;

    /**
     * Both views are held only so unbind can remove their listeners.
     */
    private View imgSearchView;
    private View toolbarView;

    @UiThread
    public WishListFragment_ViewBinding(final WishListFragment target, View source) {
        this.target = target;

        View view;
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridViewWithHeaderAndFooter.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'mEditSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgSearch, "field 'mImgSearch' and method 'searchClick'");
        target.mImgSearch = Utils.castView(view, R.id.imgSearch, "field 'mImgSearch'", ImageView.class);
        imgSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClick();
            }
        });
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'mImgLogo'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The toolbar is looked up only to attach listeners, so no field of the fragment receives
        // it. This object's toolbarView is its only reference.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'toolBarClick' and method 'toolBarTouch'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toolBarClick();
            }
        });
        // When toolBarTouch returns true, the touch is consumed and the view's own touch handling
        // does not run. In that case the click listener above does not fire for that touch.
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
        WishListFragment target = this.target;
        // A second call throws here. Without this check it would fail later on the already-null
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.mEditSearch = null;
        target.mImgSearch = null;
        target.mImgLogo = null;
        target.mProgressBar = null;
        target.mSwipeRefreshLayout = null;

        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
        // The toolbar carries two listeners, so both are removed before its reference is dropped.
        toolbarView.setOnClickListener(null);
        toolbarView.setOnTouchListener(null);
        toolbarView = null;
    }
}
