/*
 * Connects a BrandsFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it into the matching field, and routes clicks on the inquire button to clickInquire;
 * unbind undoes all of this. A binding can be unbound once: target is cleared first, so a second
 * call throws IllegalStateException.
 */
package com.seltatra.vistartv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

public class BrandsFragment_ViewBinding implements Unbinder {
  private BrandsFragment target;

  private View btnInquireView;

  @UiThread
  public BrandsFragment_ViewBinding(final BrandsFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view gives a clear error.
    view = Utils.findRequiredView(source, R.id.btnInquire, "field 'mBtnInquire' and method 'clickInquire'");
    target.mBtnInquire = Utils.castView(view, R.id.btnInquire, "field 'mBtnInquire'", Button.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    btnInquireView = view;
    // The debouncing listener drops a click that follows another too quickly, so rapid taps do not
    // start several activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInquire();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mImgIndicator0 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_0, "field 'mImgIndicator0'", ImageView.class);
    target.mImgIndicator1 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_1, "field 'mImgIndicator1'", ImageView.class);
    target.mImgIndicator2 = Utils.findRequiredViewAsType(source, R.id.intro_indicator_2, "field 'mImgIndicator2'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnInquire = null;
    target.mViewPager = null;
    target.mImgIndicator0 = null;
    target.mImgIndicator1 = null;
    target.mImgIndicator2 = null;
    target.mTvTitle = null;

    btnInquireView.setOnClickListener(null);
    btnInquireView = null;
  }
}
