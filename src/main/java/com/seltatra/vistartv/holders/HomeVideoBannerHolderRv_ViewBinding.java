/*
 * Connects a banner holder to its views and later releases them. The constructor looks up each id
 * in the source view and stores the view in the holder's public field. unbind clears those fields
 * so the holder no longer references the views.
 */
package com.seltatra.vistartv.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.view.PagerContainer;

public class HomeVideoBannerHolderRv_ViewBinding implements Unbinder {
  private HomeVideoBannerHolderRv target;

  @UiThread
  public HomeVideoBannerHolderRv_ViewBinding(HomeVideoBannerHolderRv target, View source) {
    this.target = target;

    // Optional lookups return null rather than throwing when an id is absent, which matches the
    // Nullable fields on the holder.
    target.mViewPage = Utils.findOptionalViewAsType(source, R.id.viewPager, "field 'mViewPage'", ViewPager.class);
    target.mContainer = Utils.findOptionalViewAsType(source, R.id.pagerContainer, "field 'mContainer'", PagerContainer.class);
    target.mLayoutIndicates = Utils.findOptionalViewAsType(source, R.id.layoutIndicates, "field 'mLayoutIndicates'", LinearLayout.class);
    target.mIndicatesStandard = Utils.findOptionalViewAsType(source, R.id.intro_indicator_1, "field 'mIndicatesStandard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoBannerHolderRv target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPage = null;
    target.mContainer = null;
    target.mLayoutIndicates = null;
    target.mIndicatesStandard = null;
  }
}
