/*
 * Wires a SearchFragment to its inflated layout. The constructor finds six views in source by id,
 * stores each in a field of the fragment, and attaches debounced click listeners that call
 * clickBack and searchClick. The two clickable views are also kept in this object so unbind can
 * detach their listeners later. unbind must come after the constructor and may run only once per
 * instance.
 */
package com.seltatra.vistartv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import com.seltatra.vistartv.R;

/**
 * Binds SearchFragment's views and its click handlers. unbind clears them and may run only once.
 */
public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null. A non-null value means the bindings are still live, so a second
     * unbind call fails at the check below.
     */
    private SearchFragment target;

    /**
     * Kept only so unbind can remove the listener. The listener's anonymous class holds the
     * fragment for as long as the view keeps it.
     */
    private View imgBackView;
    private View imgSearchView;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        // If the layout has no view with this id, findRequiredView throws, and the description
        // string names the field and method in the error. castView then fails if the view is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'clickBack'");
        target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", ImageView.class);
        imgBackView = view;
        // Debounced, so a burst of taps calls clickBack once rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'mEditSearch'", EditText.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridViewWithHeaderAndFooter.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgSearch, "field 'mImgSearch' and method 'searchClick'");
        target.mImgSearch = Utils.castView(view, R.id.imgSearch, "field 'mImgSearch'", ImageView.class);
        imgSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // Without this check, a second call would reach imgBackView, which is already null, and
        // fail with a NullPointerException instead of this clearer error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mEditSearch = null;
        target.mProgressBar = null;
        target.mGridView = null;
        target.mTvTitle = null;
        target.mImgSearch = null;

        // Removing the listeners drops the views' last references to the fragment, so a view that
        // outlives it does not keep it alive.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
    }
}
