/*
 * A ViewPager shows one image per page from PAGE_IMAGES, while the text below and the Next button
 * follow the selected page through showPage. The page count comes only from PAGE_IMAGES, so the
 * welcome_content string array needs at least that many entries. Next scrolls forward one page,
 * and Begin is the way out of the screen.
 */
package com.seltatra.vistartv;

import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Walkthrough shown on the first launch. Next turns the page; Begin stores the introduction flag and
 * opens the main screen.
 */
public class WelcomeActivity extends BaseFragmentActivity {
    /**
     * One image per page; the array's length sets both the page count and which page counts as
     * last.
     */
    private static final int[] PAGE_IMAGES = {R.drawable.welcome_1, R.drawable.welcome_2, R.drawable.welcome_3};

    @BindView(R.id.btnNext)
    ImageButton mNextBtn;
    @BindView(R.id.btnBegin)
    ImageButton mFinishBtn;
    @BindView(R.id.vpContainer)
    ViewPager mViewPager;
    @BindView(R.id.txtContent)
    TextView mTxtContent;
    @BindView(R.id.mainContent)
    CoordinatorLayout mCoordinator;

    private String[] mContents;

    @Override
    protected int getThemeLayout() {
        return R.style.Theme_FullScreen;
    }

    @Override
    protected int onGetContentViewResource() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onInit() {
        mContents = getResources().getStringArray(R.array.welcome_content);
        // Each page's key is its ImageView, which is why isViewFromObject compares by identity and
        // destroyItem can remove the object directly.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_IMAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(WelcomeActivity.this);
                page.setImageResource(PAGE_IMAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The change listener fires only when the page changes, so the first page's text and
        // button state are set here by hand.
        showPage(0);
    }

    private void showPage(int position) {
        mTxtContent.setText(mContents[position]);
        // With three images, Next is hidden on position 2 and shown on positions 0 and 1.
        mNextBtn.setVisibility(position == PAGE_IMAGES.length - 1 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btnNext)
    public void clickNet() {
        // Scrolls smoothly to the next page; onPageSelected then updates the text and the Next
        // button.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
    }

    @OnClick(R.id.btnBegin)
    public void clickBegin() {
        UtilitySharedPreferences.sharedPreferencesBooleanSetCache(this, UtilitySharedPreferences.KEY_INTRODUCE, true);
        startActivity(new Intent(this, MainActivityNew.class));
        // Finishing removes the intro from the back stack, so Back on the main screen does not
        // return here.
        finish();
    }
}
