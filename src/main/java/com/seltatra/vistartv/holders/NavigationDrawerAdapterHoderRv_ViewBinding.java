/*
 * Connects a NavigationDrawerAdapterHoderRv row to its layout. The icon, title and item container
 * are found by id and written into its fields, and unbind clears them. Because the target is
 * cleared first, a second unbind call throws.
 */
package com.seltatra.vistartv.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatra.vistartv.R;

/**
 * Binds NavigationDrawerAdapterHoderRv's views. unbind clears them and may run only once.
 */
public class NavigationDrawerAdapterHoderRv_ViewBinding implements Unbinder {
    private NavigationDrawerAdapterHoderRv target;

    @UiThread
    public NavigationDrawerAdapterHoderRv_ViewBinding(final NavigationDrawerAdapterHoderRv target, View source) {
        this.target = target;

        // Each view must exist in source with the stated type. Otherwise the lookup throws with
        // the field named in the message.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.itemRelativeLayout, "field 'mLayoutItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationDrawerAdapterHoderRv target = this.target;
        // A repeat unbind is reported here rather than clearing already-null fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mLayoutItem = null;
    }
}
