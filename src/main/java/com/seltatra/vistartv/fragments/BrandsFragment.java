/*
 * Shows three brand cards in a swipeable pager with a shadow page effect, three indicator images
 * that track the selected page, and an inquire button. onInit builds the pager adapter and
 * transformer from the bound views and registers the page listener. That listener stores the
 * selected index in mPosition and moves the highlight to the matching indicator. Pressing the
 * button opens BrandsInquireActivity and shows a toast with the 1-based page number.
 */
package com.seltatra.vistartv.fragments;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltatra.vistartv.BrandsInquireActivity;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BrandsCardFragmentPagerAdapter;
import com.seltatra.vistartv.utility.UtilityFont;
import com.seltatra.vistartv.utility.UtilityMethod;
import com.seltatra.vistartv.view.ShadowTransformer;

/**
 * Brand show information overall
 */
public class BrandsFragment extends BaseFragment {
    private final String TAG = BrandsFragment.class.getSimpleName();
    @BindView(R.id.btnInquire)
    Button mBtnInquire;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.intro_indicator_0)
    ImageView mImgIndicator0;
    @BindView(R.id.intro_indicator_1)
    ImageView mImgIndicator1;
    @BindView(R.id.intro_indicator_2)
    ImageView mImgIndicator2;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Index of the last selected page. It stays 0 until onPageSelected first fires, which matches
     * the first page.
     */
    private int mPosition;
    /**
     * Page count passed to the adapter and to the offscreen limit; the three indicators and the
     * three switch cases assume it is 3.
     */
    private final int NUMBER_PAGE = 3;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void onInit(View view) {
        mViewPager.setBackgroundResource(R.color.transparent);
        mBtnInquire.setTypeface(new UtilityFont(getActivity()).myriadBebas());

        mTvTitle.setTypeface(new UtilityFont(getActivity()).myriadBebas());

        // The child fragment manager makes the card fragments belong to this fragment; the adapter
        // also gets 3 dp converted to pixels and the page count.
        BrandsCardFragmentPagerAdapter pagerAdapter =
                new BrandsCardFragmentPagerAdapter(getChildFragmentManager(),
                        UtilityMethod.dpToPixels(3, getActivity()), NUMBER_PAGE);

        // Built with both the pager and the adapter before the adapter is attached to the pager.
        ShadowTransformer fragmentCardShadowTransformer =
                new ShadowTransformer(mViewPager, pagerAdapter);
        fragmentCardShadowTransformer.enableScaling(true);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(false, fragmentCardShadowTransformer);
        // With 3 pages and a limit of 3 per side, every card fragment stays created while the user
        // swipes.
        mViewPager.setOffscreenPageLimit(NUMBER_PAGE);

        viewPagerListener();
    }

    @OnClick(R.id.btnInquire)
    public void clickInquire() {
        Intent intent = new Intent(getActivity(), BrandsInquireActivity.class);
        getActivity().startActivity(intent);
        // Example: on the third page mPosition is 2, so the toast reads Click 3.
        Toast.makeText(getActivity(), "Click " + (mPosition + 1), Toast.LENGTH_SHORT).show();
    }

    /**
     * Listener viewPager when scroll
     */
    private void viewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Positions outside 0 to 2 match no case and leave the indicators as they were.
                switch (position) {
                    case 0:
                        updateIndicators(mImgIndicator0);
                        break;

                    case 1:
                        updateIndicators(mImgIndicator1);
                        break;

                    case 2:
                        updateIndicators(mImgIndicator2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Indicators changed
     *
     * @param idIndicatorSelected indicator of the selected page
     */
    private void updateIndicators(ImageView idIndicatorSelected) {
        // All three are reset before the chosen one is set, so only one shows as selected.
        mImgIndicator0.setBackgroundResource(R.drawable.indicator_unselected_brand);
        mImgIndicator1.setBackgroundResource(R.drawable.indicator_unselected_brand);
        mImgIndicator2.setBackgroundResource(R.drawable.indicator_unselected_brand);
        idIndicatorSelected.setBackgroundResource(R.drawable.indicator_selected_white);
    }
}
