/*
 * Connects CreatorsFragment's annotated fields to views found under the given root, and routes
 * clicks on btnJoin to clickJoin. The constructor fills every field from the source view, so it
 * must run on an inflated layout that contains all nine ids. unbind reverses this: it nulls the
 * fields and detaches the click listener, and it may be called only once.
 */
package com.seltatra.vistartv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

public class CreatorsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private CreatorsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View view2131558646;

  @UiThread
  public CreatorsFragment_ViewBinding(final CreatorsFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing from the layout or the view has
    // another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'mBtnJoin' and method 'clickJoin'");
    target.mBtnJoin = Utils.castView(view, R.id.btnJoin, "field 'mBtnJoin'", Button.class);
    view2131558646 = view;
    // The debouncing listener filters out rapid repeated clicks before calling clickJoin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJoin();
      }
    });
    target.mImgIndicator0 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_0, "field 'mImgIndicator0'", ImageView.class);
    target.mImgIndicator1 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_1, "field 'mImgIndicator1'", ImageView.class);
    target.mImgIndicator2 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_2, "field 'mImgIndicator2'", ImageView.class);
    target.mImgIndicator3 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_3, "field 'mImgIndicator3'", ImageView.class);
    target.mImgIndicator4 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_4, "field 'mImgIndicator4'", ImageView.class);
    target.mImgIndicator5 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_5, "field 'mImgIndicator5'", ImageView.class);
    target.mImgIndicator6 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_6, "field 'mImgIndicator6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorsFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBtnJoin = null;
    target.mImgIndicator0 = null;
    target.mImgIndicator1 = null;
    target.mImgIndicator2 = null;
    target.mImgIndicator3 = null;
    target.mImgIndicator4 = null;
    target.mImgIndicator5 = null;
    target.mImgIndicator6 = null;

    // Removing the listener drops the button's reference to the fragment, which the anonymous
    // listener holds.
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
  }
}
