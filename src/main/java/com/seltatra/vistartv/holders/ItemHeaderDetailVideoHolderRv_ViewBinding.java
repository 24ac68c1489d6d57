/*
 * Binds the sixteen views of a video detail header holder. The constructor finds each id in the
 * source view, checks its type and stores it in the matching public field. unbind nulls all
 * sixteen fields and drops the holder reference, so the two calls must run in that order.
 */
package com.seltatra.vistartv.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

public class ItemHeaderDetailVideoHolderRv_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private ItemHeaderDetailVideoHolderRv target;

  /**
   * This constructor must run on the UI thread. Every lookup is required, so a layout that lacks
   * any of the sixteen ids, or holds one as a different view type, makes construction throw part
   * way through. Fields assigned before the failing lookup stay set.
   */
  @UiThread
  public ItemHeaderDetailVideoHolderRv_ViewBinding(ItemHeaderDetailVideoHolderRv target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescription'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'mRlTitle'", RelativeLayout.class);
    // Field names and ids differ in places, for example tvViews feeds mTvTotalViews and tgbPlay
    // feeds mSwitchAutoPlay, so trace a view by its id rather than its field name.
    target.mTvTotalViews = Utils.findRequiredViewAsType(source, R.id.tvViews, "field 'mTvTotalViews'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'mTvLike'", TextView.class);
    target.mTvUnLike = Utils.findRequiredViewAsType(source, R.id.tvUnlike, "field 'mTvUnLike'", TextView.class);
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'mImgShare'", ImageView.class);
    target.mImgViewMore = Utils.findRequiredViewAsType(source, R.id.imgViewMore, "field 'mImgViewMore'", ImageView.class);
    target.mImgDownload = Utils.findRequiredViewAsType(source, R.id.imgDownload, "field 'mImgDownload'", ImageView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'mImgAvatar'", ImageView.class);
    target.mTvNameChannel = Utils.findRequiredViewAsType(source, R.id.tvNameChannel, "field 'mTvNameChannel'", TextView.class);
    target.mTvTotalSub = Utils.findRequiredViewAsType(source, R.id.tvTotalSub, "field 'mTvTotalSub'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tvTitleNext, "field 'mTvNext'", TextView.class);
    target.mTvAutoPlay = Utils.findRequiredViewAsType(source, R.id.tvAutoPlay, "field 'mTvAutoPlay'", TextView.class);
    target.mSwitchAutoPlay = Utils.findRequiredViewAsType(source, R.id.tgbPlay, "field 'mSwitchAutoPlay'", SwitchCompat.class);
    target.mLayoutSubcribe = Utils.findRequiredViewAsType(source, R.id.layoutSubcribe, "field 'mLayoutSubcribe'", LinearLayout.class);
  }

  /**
   * unbind reads target into a local, clears this.target, then nulls each field through the local.
   * After one call the binding holds nothing, and a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ItemHeaderDetailVideoHolderRv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mRlTitle = null;
    target.mTvTotalViews = null;
    target.mTvLike = null;
    target.mTvUnLike = null;
    target.mImgShare = null;
    target.mImgViewMore = null;
    target.mImgDownload = null;
    target.mImgAvatar = null;
    target.mTvNameChannel = null;
    target.mTvTotalSub = null;
    target.mTvNext = null;
    target.mTvAutoPlay = null;
    target.mSwitchAutoPlay = null;
    target.mLayoutSubcribe = null;
  }
}
