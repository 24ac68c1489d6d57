/*
 * Looks up the five required views of a CreatorItemCardFragment by id and stores them in its
 * fields. Unlike the brand binding, it attaches no listeners. unbind nulls those fields and drops
 * the target, so a second call throws IllegalStateException.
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

public class CreatorItemCardFragment_ViewBinding implements Unbinder {
  private CreatorItemCardFragment target;

  @UiThread
  public CreatorItemCardFragment_ViewBinding(CreatorItemCardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, so the layout must
    // contain all five.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.mTvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'mTvCaption'", TextView.class);
    target.mTvTitleTop = Utils.findRequiredViewAsType(source, R.id.tvTitleTop, "field 'mTvTitleTop'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mImgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'mImgItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorItemCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mTvCaption = null;
    target.mTvTitleTop = null;
    target.mTvContent = null;
    target.mImgItem = null;
  }
}
