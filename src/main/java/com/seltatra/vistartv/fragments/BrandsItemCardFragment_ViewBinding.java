/*
 * Copies three views of a brand card, the image, the CardView and the text, from the fragment's
 * root view into its fields; unbind sets them back to null. No listeners are attached, so unbind
 * has nothing else to undo.
 */
package com.seltatra.vistartv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

/**
 * Binds BrandsItemCardFragment's views. unbind clears them and may run only once.
 */
public class BrandsItemCardFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, after which a second unbind throws.
     */
    private BrandsItemCardFragment target;

    @UiThread
    public BrandsItemCardFragment_ViewBinding(final BrandsItemCardFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws IllegalStateException naming the field, so the
        // failure happens at bind time.
        target.mImgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'mImgItem'", ImageView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandsItemCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgItem = null;
        target.mCardView = null;
        target.mTvContent = null;
    }
}
