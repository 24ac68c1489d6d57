/*
 * Hosts three tab pages (videos, creators, brands) in a ViewPager tied to a TabLayout, and opens
 * on the tab index passed in the arguments. Each later tab selection reports a background index to
 * MainActivityNew. Touching the toolbar opens the activity's drawer. The search icon switches the
 * top bar between the logo and a search field. A search action from the keyboard hands the trimmed
 * keyword to the host through OpenFragment, which the host must implement, as checked in onAttach.
 */
package com.seltatra.vistartv.fragments;

import android.app.Activity;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.ViewPagerAdapter;
import com.seltatra.vistartv.utility.UtilityKey;
import com.seltatra.vistartv.utility.UtilityMethod;

public class HomeFragment extends BaseFragment implements TextView.OnEditorActionListener {

    public String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.editSearch)
    EditText mEditSearch;
    @BindView(R.id.imgLogo)
    ImageView mImgLogo;
    @BindView(R.id.imgSearch)
    ImageView mImgSearch;

    private VideoFragment mVideoFragment;
    private CreatorsFragment mCreatorsFragment;
    private BrandsFragment mBrandsFragment;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onInit(View view) {

        // A new set of page fragments is created on every onInit.
        mVideoFragment = new VideoFragment();
        mCreatorsFragment = new CreatorsFragment();
        mBrandsFragment = new BrandsFragment();

        setupViewPager(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);
        // Arguments must be present; a missing key reads as 0. The value must be 0, 1 or 2, since
        // getTabAt returns null for any other index.
        int tab = getArguments().getInt(UtilityKey.KEY_TAB_SELECTED);
        // This selection happens before tabListener is registered, so the starting tab does not
        // report a background index.
        mTabLayout.getTabAt(tab).select();

        // Below Lollipop the pager is placed under barLayout; on later versions the layout rules
        // are left as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.barLayout);
        }

        mEditSearch.setOnEditorActionListener(this);

        tabListener();
    }

    private void tabListener() {

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab positions 0, 1 and 2 map to background indexes 2, 3 and 4; any other
                // position does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        MainActivityNew.changeBackgroundSelected(2);
                        break;
                    case 1:
                        MainActivityNew.changeBackgroundSelected(3);
                        break;
                    case 2:
                        MainActivityNew.changeBackgroundSelected(4);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFragment(mVideoFragment, getString(R.string.drawer_video));
        adapter.addFragment(mCreatorsFragment, getString(R.string.drawer_creator));
        adapter.addFragment(mBrandsFragment, getString(R.string.drawer_brands));

        viewPager.setAdapter(adapter);

    }

    @OnClick(R.id.toolBar)
    public void toolBarClick() {
        // The drawer layout is a static field on the activity and may still be null, so it is
        // checked first.
        if (MainActivityNew.mDrawerLayout != null) {
            MainActivityNew.mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    @OnTouch(R.id.toolBar)
    public boolean toolBarTouch() {
        if (MainActivityNew.mDrawerLayout != null) {
            MainActivityNew.mDrawerLayout.openDrawer(Gravity.START);
        }
        // Returning true marks the touch as consumed.
        return true;
    }

    @OnClick(R.id.imgSearch)
    public void searchClick() {

        // A hidden field means search is closed: clear and show it, hide the logo and switch the
        // icon to close. Otherwise restore the logo and icon, hide the field and close the
        // keyboard.
        if (mEditSearch.getVisibility() == View.GONE) {

            mEditSearch.setText("");
            mImgLogo.setVisibility(View.GONE);
            mEditSearch.setVisibility(View.VISIBLE);
            mImgSearch.setImageResource(R.drawable.ic_close_bar);

        } else {

            mImgSearch.setImageResource(R.drawable.ic_search);
            mImgLogo.setVisibility(View.VISIBLE);
            mEditSearch.setVisibility(View.GONE);
            UtilityMethod.hideSoftKeyboard(getActivity());
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the search action triggers a search; every action is reported as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mImgLogo.setVisibility(View.VISIBLE);
            mEditSearch.setVisibility(View.GONE);
            openSearch(mEditSearch.getText().toString().trim());
        }

        return true;
    }

    BaseInterfaceFragment.OpenFragment mOpenFragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mOpenFragment = (BaseInterfaceFragment.OpenFragment) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ChangeDataDraggablePanel");
        }
    }

    private void openSearch(String keyword) {
        // Passes this fragment's tag and the keyword, with the two remaining arguments left empty.
        mOpenFragment.openSearchListener(TAG, keyword, "" ,"");
    }
}
