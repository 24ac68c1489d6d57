/*
 * Runs a card-style ViewPager of seven creator pages with a matching row of seven dot indicators,
 * and a join button that opens CreatorJoinUsActivity. onInit sets up the pager, its adapter and a
 * scaling ShadowTransformer, then registers a page listener. Each page change stores the index in
 * mPosition and lights the matching dot through updateIndicators. clickJoin reads mPosition to
 * build its toast, so the toast reflects the last page the listener saw.
 */
package com.seltatra.vistartv.fragments;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltatra.vistartv.CreatorJoinUsActivity;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.CreatorCardFragmentPagerAdapter;
import com.seltatra.vistartv.utility.UtilityFont;
import com.seltatra.vistartv.utility.UtilityMethod;
import com.seltatra.vistartv.view.ShadowTransformer;

public class CreatorsFragment extends BaseFragment {

    private final String TAG = CreatorsFragment.class.getSimpleName();
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.btnJoin)
    Button mBtnJoin;

    @BindView(R.id.intro_indicator_0)
    ImageView mImgIndicator0;
    @BindView(R.id.intro_indicator_1)
    ImageView mImgIndicator1;
    @BindView(R.id.intro_indicator_2)
    ImageView mImgIndicator2;
    @BindView(R.id.intro_indicator_3)
    ImageView mImgIndicator3;
    @BindView(R.id.intro_indicator_4)
    ImageView mImgIndicator4;
    @BindView(R.id.intro_indicator_5)
    ImageView mImgIndicator5;
    @BindView(R.id.intro_indicator_6)
    ImageView mImgIndicator6;

    /**
     * Zero-based index of the last selected page, written only by onPageSelected; it keeps the int
     * default 0 until the first swipe, so a click before any swipe shows "Click 1".
     */
    private int mPosition;
    /**
     * Page count handed to the adapter; it matches the seven indicator views and the seven cases
     * in onPageSelected.
     */
    private final int NUMBER_PAGE = 7;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.fragment_creator;
    }

    @Override
    protected void onInit(View view) {

        mViewPager.setBackgroundResource(R.color.transparent);
        mBtnJoin.setTypeface(new UtilityFont(getActivity()).myriadBebas());

        // Pages are fragments nested in this one, hence the child fragment manager; 3 dp is
        // converted to pixels for the current screen density before it reaches the adapter.
        CreatorCardFragmentPagerAdapter pagerAdapter = new CreatorCardFragmentPagerAdapter(getChildFragmentManager(),
                UtilityMethod.dpToPixels(3, getActivity()),
                NUMBER_PAGE);

        // The transformer gets both the pager and the adapter, and it is created before either is
        // attached to the pager.
        ShadowTransformer fragmentCardShadowTransformer = new ShadowTransformer(mViewPager, pagerAdapter);
        fragmentCardShadowTransformer.enableScaling(true);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(false, fragmentCardShadowTransformer);
        // Keeps up to three pages on each side of the current one alive, so nearby cards are not
        // rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);

        // Registered after the adapter is set; the initial page does not pass through
        // onPageSelected here, so the dots show whatever the layout starts with until the first
        // page change.
        viewPagerListener();
    }

    @OnClick(R.id.btnJoin)
    public void clickJoin() {

        Intent intent = new Intent(getActivity(), CreatorJoinUsActivity.class);
        getActivity().startActivity(intent);

        Toast.makeText(getActivity(), "Click " + (mPosition + 1), Toast.LENGTH_SHORT).show();
    }

    private void viewPagerListener() {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                mPosition = position;

                // Maps the page index to its dot; any index outside 0 to 6 still updates mPosition
                // but leaves the dots as they were.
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
                    case 3:
                        updateIndicators(mImgIndicator3);
                        break;
                    case 4:
                        updateIndicators(mImgIndicator4);
                        break;
                    case 5:
                        updateIndicators(mImgIndicator5);
                        break;
                    case 6:
                        updateIndicators(mImgIndicator6);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets all seven dots to the unselected drawable, then marks the given one; it is set last
     * so the reset cannot overwrite it.
     */
    private void updateIndicators(ImageView idIndicatorSelected) {

        mImgIndicator0.setBackgroundResource(R.drawable.indicator_unselected_creator);
        mImgIndicator1.setBackgroundResource(R.drawable.indicator_unselected_creator);
        mImgIndicator2.setBackgroundResource(R.drawable.indicator_unselected_creator);
        mImgIndicator3.setBackgroundResource(R.drawable.indicator_unselected_creator);
        mImgIndicator4.setBackgroundResource(R.drawable.indicator_unselected_creator);
        mImgIndicator5.setBackgroundResource(R.drawable.indicator_unselected_creator);
        mImgIndicator6.setBackgroundResource(R.drawable.indicator_unselected_creator);
        idIndicatorSelected.setBackgroundResource(R.drawable.indicator_selected_creator);
    }
}
