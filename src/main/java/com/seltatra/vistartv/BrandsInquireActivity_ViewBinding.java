/*
 * Wires the inquiry form to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches click handlers that call close and clickSubmit. unbind
 * reverses this by nulling the fields and detaching the handlers, and it may run only once per
 * binding.
 */
package com.seltatra.vistartv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrandsInquireActivity_ViewBinding implements Unbinder {
  private BrandsInquireActivity target;

  private View mLayoutCloseView;
  private View mBtnSubmitView;

  @UiThread
  public BrandsInquireActivity_ViewBinding(BrandsInquireActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandsInquireActivity_ViewBinding(final BrandsInquireActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the quoted names
    // only feed that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView
        .class);
    view = Utils.findRequiredView(source, R.id.layoutClose, "field 'mLayoutClose' and method 'close'");
    target.mLayoutClose = Utils.castView(view, R.id.layoutClose, "field 'mLayoutClose'", LinearLayout.class);
    // Kept so unbind can detach the listener after the field itself is cleared.
    mLayoutCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.EditName, "field 'mEditName'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.EditPhone, "field 'mEditPhone'", EditText.class);
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.EditEmail, "field 'mEditEmail'", EditText.class);
    target.mEditCompany = Utils.findRequiredViewAsType(source, R.id.EditCompany, "field 'mEditCompany'", EditText
        .class);
    target.mEditMessage = Utils.findRequiredViewAsType(source, R.id.EditMessage, "field 'mEditMessage'",EditText
        .class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandsInquireActivity target = this.target;
    // A second unbind throws; clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mLayoutClose = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mEditEmail = null;
    target.mEditCompany = null;
    target.mEditMessage = null;
    target.mBtnSubmit = null;

    // The listeners are detached so the views stop holding references into the activity.
    mLayoutCloseView.setOnClickListener(null);
    mLayoutCloseView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
  }
}
