/*
 * Connects a VideoFragment to its layout by finding four views by id and writing them into its
 * fields. No listeners are attached, so unbind only clears those fields, and the cleared target
 * makes a second unbind call throw.
 */
package com.seltatra.vistartv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

/**
 * Binds VideoFragment's views. unbind clears them and may run only once.
 */
public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Its being null is how a repeat unbind is detected.
     */
    private VideoFragment target;

    @UiThread
    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has a
        // different type, so every field is non-null once the constructor returns.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mProgressBar'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTxtEmpty = Utils.findRequiredViewAsType(source, R.id.isEmpty, "field 'mTxtEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFragment target = this.target;
        // Called twice, unbind throws here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;
        target.mSwipeRefreshLayout = null;
        target.mTxtEmpty = null;
    }
}
