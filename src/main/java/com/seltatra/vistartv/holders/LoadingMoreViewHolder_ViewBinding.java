/*
 * Connects a LoadingMoreViewHolder to its row layout by finding its progress bar by id. unbind
 * clears that field and refuses to run a second time.
 */
package com.seltatra.vistartv.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

/**
 * Binds LoadingMoreViewHolder's views. unbind clears them and may run only once.
 */
public class LoadingMoreViewHolder_ViewBinding implements Unbinder {
    private LoadingMoreViewHolder target;

    @UiThread
    public LoadingMoreViewHolder_ViewBinding(final LoadingMoreViewHolder target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadingMoreViewHolder target = this.target;
        // The target is null only after an earlier unbind, so this check turns a repeat call into
        // an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
    }
}
