/*
 * Assigns DetailFragmentNew's RecyclerView and ProgressBar from the given root view, and unbind
 * nulls both. Only fields are bound here, with no handlers to detach.
 */
package com.seltatra.vistartv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

/**
 * Binds DetailFragmentNew's views. unbind clears them and may run only once.
 */
public class DetailFragmentNew_ViewBinding implements Unbinder {
    private DetailFragmentNew target;

    @UiThread
    public DetailFragmentNew_ViewBinding(final DetailFragmentNew target, View source) {
        this.target = target;

        // Throws IllegalStateException with the quoted field name if the layout lacks the id or
        // holds another view class there.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailFragmentNew target = this.target;
        // Guards against a repeat call: target is nulled just below, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;
    }
}
