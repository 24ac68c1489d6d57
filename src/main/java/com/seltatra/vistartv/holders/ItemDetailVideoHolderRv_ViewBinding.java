/*
 * Connects a video entry holder to its five views and later releases them. The constructor assigns
 * each field from the source view by id. unbind nulls the fields and forgets the holder.
 */
package com.seltatra.vistartv.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

public class ItemDetailVideoHolderRv_ViewBinding implements Unbinder {
  private ItemDetailVideoHolderRv target;

  @UiThread
  public ItemDetailVideoHolderRv_ViewBinding(ItemDetailVideoHolderRv target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing or its view has a different type, so the inflated
    // layout must contain all five ids with matching view types.
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'mLayoutItem'", LinearLayout.class);
    target.mImgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'mImgVideo'", ImageView.class);
    target.mTvNameVideo = Utils.findRequiredViewAsType(source, R.id.tvNameVideo, "field 'mTvNameVideo'", TextView.class);
    target.mTvNameChannel = Utils.findRequiredViewAsType(source, R.id.tvNameChannel, "field 'mTvNameChannel'", TextView.class);
    target.mTvTotalViews = Utils.findRequiredViewAsType(source, R.id.tvTotalViews, "field 'mTvTotalViews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDetailVideoHolderRv target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutItem = null;
    target.mImgVideo = null;
    target.mTvNameVideo = null;
    target.mTvNameChannel = null;
    target.mTvTotalViews = null;
  }
}
