/*
 * Fills and clears the single thumbnail field of a horizontal video holder. The lookup is
 * required, so a layout without imgVideo makes construction throw.
 */
package com.seltatra.vistartv.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

public class ItemHorizontalVideoHolderRv_ViewBinding implements Unbinder {
  private ItemHorizontalVideoHolderRv target;

  @UiThread
  public ItemHorizontalVideoHolderRv_ViewBinding(ItemHorizontalVideoHolderRv target, View source) {
    this.target = target;

    target.mImgVideo = Utils.findRequiredViewAsType(source, R.id.imgVideo, "field 'mImgVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHorizontalVideoHolderRv target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgVideo = null;
  }
}
