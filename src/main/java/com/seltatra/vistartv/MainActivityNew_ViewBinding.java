/*
 * Looks up the navigation drawer, content frame and the four bottom tab layouts with their icons
 * and labels in MainActivityNew's view tree, stores them in the activity's fields, and routes each
 * tab layout's click to the matching activity method through a debouncing listener. The
 * constructor does every lookup up front, so a missing view or a view of the wrong type fails
 * there rather than at first use. The four tab views are also kept here so unbind() can detach
 * their listeners, and unbind() may run only once.
 */
package com.seltatra.vistartv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivityNew_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); it is null afterwards, which is how a second unbind() is detected.
     */
    private MainActivityNew target;

    /**
     * Views that received click listeners, kept only so unbind() can remove those listeners.
     */
    private View layoutHomeView;
    private View layoutWachlistView;
    private View layoutDownloadView;
    private View layoutSettingView;

    @UiThread
    public MainActivityNew_ViewBinding(MainActivityNew target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this is constructed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivityNew_ViewBinding(final MainActivityNew target, View source) {
        this.target = target;

        target.mNavigationDrawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'mNavigationDrawer'", RecyclerView.class);
        target.mFrameContent = Utils.findRequiredViewAsType(source, R.id.nav_contentframe, "field 'mFrameContent'", FrameLayout.class);
        // One lookup serves both the field and the click target; the description string goes into
        // the exception message if R.id.layoutHome is absent.
        View view = Utils.findRequiredView(source, R.id.layoutHome, "field 'mLayoutHome' and method 'clickHome'");
        target.mLayoutHome = Utils.castView(view, R.id.layoutHome, "field 'mLayoutHome'", LinearLayout.class);
        layoutHomeView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables clicks, so a fast double tap runs clickHome() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickHome();
            }
        });
        // The view with id layoutWachlist calls clickWishList(); the id and the method are spelled
        // differently, so search for both when renaming.
        view = Utils.findRequiredView(source, R.id.layoutWachlist, "field 'mLayoutWachlist' and method 'clickWishList'");
        target.mLayoutWachlist = Utils.castView(view, R.id.layoutWachlist, "field 'mLayoutWachlist'", LinearLayout.class);
        layoutWachlistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickWishList();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutDownload, "field 'mLayoutDownload' and method 'clickDownload'");
        target.mLayoutDownload = Utils.castView(view, R.id.layoutDownload, "field 'mLayoutDownload'", LinearLayout.class);
        layoutDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickDownload();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSetting, "field 'mLayoutSetting' and method 'clickSetting'");
        target.mLayoutSetting = Utils.castView(view, R.id.layoutSetting, "field 'mLayoutSetting'", LinearLayout.class);
        layoutSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickSetting();
            }
        });
        // Icons and labels get no listeners, so only the enclosing tab layouts respond to taps.
        target.mImgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'mImgHome'", ImageButton.class);
        target.mImgWishlist = Utils.findRequiredViewAsType(source, R.id.imgWishlist, "field 'mImgWishlist'", ImageButton.class);
        target.mImgDownload = Utils.findRequiredViewAsType(source, R.id.imgDownload, "field 'mImgDownload'", ImageButton.class);
        target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.imgSetting, "field 'mImgSetting'", ImageButton.class);
        target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'mTvHome'", TextView.class);
        target.mTvWishlist = Utils.findRequiredViewAsType(source, R.id.tvWishlist, "field 'mTvWishlist'", TextView.class);
        target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'mTvDownload'", TextView.class);
        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'mTvSetting'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and nulling the field first makes a repeated unbind() throw instead
        // of clearing fields twice.
        MainActivityNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNavigationDrawer = null;
        target.mFrameContent = null;
        target.mLayoutHome = null;
        target.mLayoutWachlist = null;
        target.mLayoutDownload = null;
        target.mLayoutSetting = null;
        target.mImgHome = null;
        target.mImgWishlist = null;
        target.mImgDownload = null;
        target.mImgSetting = null;
        target.mTvHome = null;
        target.mTvWishlist = null;
        target.mTvDownload = null;
        target.mTvSetting = null;

        // Listeners are cleared before the references are dropped, so the views stop holding
        // callbacks that reach the activity.
        layoutHomeView.setOnClickListener(null);
        layoutHomeView = null;
        layoutWachlistView.setOnClickListener(null);
        layoutWachlistView = null;
        layoutDownloadView.setOnClickListener(null);
        layoutDownloadView = null;
        layoutSettingView.setOnClickListener(null);
        layoutSettingView = null;
    }
}
