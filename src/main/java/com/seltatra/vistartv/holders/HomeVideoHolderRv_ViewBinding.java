/*
 * Connects a home section holder to its views and later releases them. The constructor finds four
 * ids in the source view and stores them in the holder's fields. unbind nulls those fields and
 * drops the holder reference.
 */
package com.seltatra.vistartv.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

public class HomeVideoHolderRv_ViewBinding implements Unbinder {
  private HomeVideoHolderRv target;

  @UiThread
  public HomeVideoHolderRv_ViewBinding(HomeVideoHolderRv target, View source) {
    this.target = target;

    // Each lookup is optional, so a missing id leaves its field null instead of throwing.
    target.mTvTitleItem = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'mTvTitleItem'", TextView.class);
    target.mTvSeeMore = Utils.findOptionalViewAsType(source, R.id.tvSeeMore, "field 'mTvSeeMore'", TextView.class);
    target.mLayoutSeeMore = Utils.findOptionalViewAsType(source, R.id.layoutSeeMore, "field 'mLayoutSeeMore'", LinearLayout.class);
    target.mRecyclerViewItem = Utils.findOptionalViewAsType(source, R.id.recyclerViewItem, "field 'mRecyclerViewItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoHolderRv target = this.target;
    // Repeated unbind calls throw, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleItem = null;
    target.mTvSeeMore = null;
    target.mLayoutSeeMore = null;
    target.mRecyclerViewItem = null;
  }
}
