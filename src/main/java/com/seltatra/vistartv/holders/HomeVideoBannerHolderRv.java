/*
 * Holds the home screen banner row. The constructor binds a pager container, view pager, indicator
 * layout and first indicator image through ButterKnife. bindItem does nothing, so pages and
 * indicators must be set through the public fields.
 */
package com.seltatra.vistartv.holders;

import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BaseRvAdapter;
import com.seltatra.vistartv.view.PagerContainer;

public class HomeVideoBannerHolderRv extends BaseViewHolderRv {

    public String TAG = HomeVideoBannerHolderRv.class.getSimpleName();
    /**
     * All four views are optional, so a field stays null when the inflated layout lacks its id,
     * and callers must check before use.
     */
    @Nullable
    @BindView(R.id.pagerContainer)
    public PagerContainer mContainer;
    @Nullable
    @BindView(R.id.viewPager)
    public ViewPager mViewPage;
    @Nullable
    @BindView(R.id.layoutIndicates)
    public LinearLayout mLayoutIndicates;
    @Nullable
    @BindView(R.id.intro_indicator_1)
    public ImageView mIndicatesStandard;

    public HomeVideoBannerHolderRv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(BaseRvAdapter.OnItemListener listener, Object item, int position) {
    }
}
