/*
 * Builds the home screen as a vertical list whose row type equals its position. Row 0 is top
 * padding, row 1 a looping image banner and row 7 bottom padding; the other rows are horizontal
 * category strips filled from one JSON object. mDatas only sets the row count. The banner row pads
 * its list for wraparound, draws dot indicators on first bind, and auto-advances through a Timer
 * whose task posts page moves to a Handler. mPage, mModelList and page are shared adapter state.
 * Each bind sets mPage before setTitleAndGetData reads it, and overwrites mModelList.
 */
package com.seltatra.vistartv.adapter;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.conn.responses.HomeGetDataVideoResponse;
import com.seltatra.vistartv.holders.HomeVideoBannerHolderRv;
import com.seltatra.vistartv.holders.HomeVideoHolderRv;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeVideoAdapter extends BaseRvAdapter {

    private static final String TAG = HomeVideoAdapter.class.getSimpleName();
    private Activity mActivity;
    /**
     * Only its size is used, as the number of home rows.
     */
    private List<Integer> mDatas;
    /**
     * Holds the banner and category arrays under the APIContansts keys.
     */
    private JSONObject mJsonObject;
    /**
     * Shared by the banner and every strip, and replaced on each bind, so each row's adapter gets
     * the list loaded just before it.
     */
    private List<Object> mModelList;
    /**
     * Bound to the looper of the thread that constructs the adapter; timer ticks post banner moves
     * through it.
     */
    final Handler handler = new Handler();
    private Timer mTimer;
    /**
     * One dot per real banner, in the order of pager indices 1 to count - 2.
     */
    private List<ImageView> mImgIndicators;
    /**
     * mCreateIndicators stays true until the first timer start, so dots are added only once.
     * blUpdateIndicator skips one indicator refresh after a wraparound jump.
     */
    private boolean mCreateIndicators,blUpdateIndicator = false;
    /**
     * page is the next pager index the timer will show; mPage is the position being bound.
     */
    private int page = 0,mPage;

    public HomeVideoAdapter(Activity activity,List<Integer> datas,JSONObject jsonObject, OnItemListener listener) {
        this.mActivity = activity;
        this.mDatas = datas;
        this.mJsonObject = jsonObject;
        this.mListener = listener;
        mModelList = new ArrayList<>();
        mCreateIndicators = true;
    }

    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder sets mPage from its own position, so this only reports the type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            // On Lollipop and later, row 0 pads for the action bar; older versions use a layout
            // without padding. Both reuse HomeVideoBannerHolderRv as a plain holder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_padding_actionbar, viewGroup, false);
                holder = new HomeVideoBannerHolderRv(view);
            }else {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_no_padding, viewGroup, false);
                holder = new HomeVideoBannerHolderRv(view);
            }
        }else if (viewType == 1){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_banner_home_video, viewGroup, false);
            holder = new HomeVideoBannerHolderRv(view);
        }else if (viewType == 7) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_padding_nav_bottom, viewGroup, false);
            holder = new HomeVideoHolderRv(view);
        }else {
            // Every other position gets a horizontal strip layout.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_horizontal_item, viewGroup, false);
            holder = new HomeVideoHolderRv(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Set first because setTitleAndGetData chooses its category from mPage.
        mPage = position;
        try{
            if (mPage == 1){
                final HomeVideoBannerHolderRv holder = (HomeVideoBannerHolderRv) vh;

                // If OBJECT_BANNER is missing, get throws JSONException, which the outer catch
                // logs, and the banner is left unset.
                mModelList = HomeGetDataVideoResponse.convertData(String.valueOf((JSONArray) mJsonObject.get(APIContansts.OBJECT_BANNER)));
                // The banners are padded for looping with a copy of the last in front and a copy
                // of the first at the end. For example, A,B,C becomes C,A,B,C,A, and indices 1 to
                // 3 are the real pages. An empty banner array gets no copies.
                if (!mModelList.isEmpty()) {
                    mModelList.add(0, mModelList.get(mModelList.size() - 1));
                    mModelList.add(mModelList.size(), mModelList.get(1));
                }

                // False after the first timer start, so rebinding the banner adds no duplicate
                // dots.
                if (mCreateIndicators) {
                    createIndicators(holder);
                }

                final ViewPager pager = holder.mContainer.getViewPager();
                ItemHomeVideoBannerImageAdapter adapter =
                        new ItemHomeVideoBannerImageAdapter(mActivity,mModelList);
                pager.setAdapter(adapter);
                // The limit equals the padded count, so every page stays created; the wrap logic
                // below compares indices against getChildCount.
                pager.setOffscreenPageLimit(adapter.getCount());
                pager.setPageMargin(10);
                pager.setClipChildren(false);
                // A rebound banner row replaces its listener rather than adding another.
                pager.clearOnPageChangeListeners();
                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Log.d(TAG, "onPageScrolled: " + position + " - " + positionOffset + " - " + positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.d(TAG, "onPageSelected: " + position);
                        // With A,B,C padded to 5 pages, selecting 0 (a copy of C) jumps to 3, the
                        // real C, and selecting 4 (a copy of A) jumps to 1, the real A.
                        if (position == 0) {
                            updateIndicators(pager, position);
                            pager.setCurrentItem(pager.getChildCount() - 2, true);
                            blUpdateIndicator = false;
                        } else if (position == pager.getChildCount() - 1) {
                            updateIndicators(pager, position);
                            pager.setCurrentItem(1, true);
                            blUpdateIndicator = false;
                        } else {
                            // The first ordinary selection after a wrap jump, and the first one
                            // after setup, is skipped, because the dots were already set for it.
                            if (blUpdateIndicator) {
                                updateIndicators(pager, position);
                            } else {
                                blUpdateIndicator = true;
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Index 1 is the first real banner.
                pager.setCurrentItem(1,true);
                startViewPagerTimer(pager);

            }else if (mPage == 7 || mPage == 0){

            }else {
                try{
                    // A NullPointerException while binding a strip is logged, and the other rows
                    // still bind.
                    final HomeVideoHolderRv holder = (HomeVideoHolderRv) vh;

                    //TODO Get Title Item And Array Data with Key
                    setTitleAndGetData(holder);

                    //TODO Create Adapter
                    holder.mRecyclerViewItem.setHasFixedSize(true);
                    // Must come after setTitleAndGetData, which has just replaced mModelList with
                    // this row's category.
                    ItemHorizontalDataHomeVideoAdapter itemHorizontalDataHomeVideoAdapter =
                            new ItemHorizontalDataHomeVideoAdapter(mActivity,mModelList,mListener);
                    holder.mRecyclerViewItem.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
                    holder.mRecyclerViewItem.setAdapter(itemHorizontalDataHomeVideoAdapter);
                    holder.mRecyclerViewItem.setNestedScrollingEnabled(true);

                    // Strip rows pass a null item because the row itself is not a video.
                    holder.bindItem(mListener, null, position);

                }catch (NullPointerException e){
                    Log.e(TAG, "onBindViewHolder: NullPointerException",e );
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "onBindViewHolder: JSONArray", e);
        }

    }

    private void setTitleAndGetData(HomeVideoHolderRv holder) {
        // With no JSON object, nothing is set and mModelList keeps the previous row's data.
        if (mJsonObject != null) {
            try {
                switch (mPage) {
                    case 2:
                        holder.mTvTitleItem.setText(R.string.category_comedy);
                        // Positions 2 to 6 each map to a title and a JSON array. Any other mPage
                        // leaves mModelList as it was; a missing key (JSONException) empties it.
                        mModelList = HomeGetDataVideoResponse.convertData(String.valueOf((JSONArray) mJsonObject.get(APIContansts.OBJECT_COMEDY)));

                        break;
                    case 3:
                        holder.mTvTitleItem.setText(R.string.category_music);
                        mModelList = HomeGetDataVideoResponse.convertData(String.valueOf((JSONArray) mJsonObject.get(APIContansts.OBJECT_MUSIC)));
                        break;
                    case 4:
                        holder.mTvTitleItem.setText(R.string.category_game);
                        mModelList = HomeGetDataVideoResponse.convertData(String.valueOf((JSONArray) mJsonObject.get(APIContansts.OBJECT_GAME)));
                        break;
                    case 5:
                        holder.mTvTitleItem.setText(R.string.category_vblogers);
                        mModelList = HomeGetDataVideoResponse.convertData(String.valueOf((JSONArray) mJsonObject.get(APIContansts.OBJECT_VBLOGER)));
                        break;
                    case 6:
                        holder.mTvTitleItem.setText(R.string.category_tv_show);
                        mModelList = HomeGetDataVideoResponse.convertData(String.valueOf((JSONArray) mJsonObject.get(APIContansts.OBJECT_TVSHOW)));
                        break;
                }
            } catch (JSONException e) {
                mModelList = new ArrayList<>();
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null mDatas yields no rows at all.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Creates one dot per real banner: a padded list of 5 gives 3 dots, the first one selected.
     * Each dot copies the layout params of mIndicatesStandard. A list of fewer than 3 gives no
     * dots.
     */
    private void createIndicators(final HomeVideoBannerHolderRv holder) {
        mImgIndicators = new ArrayList<>();
        for (int i = 0; i < mModelList.size() - 2; i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.mIndicatesStandard.getLayoutParams();
            ImageView imageView = new ImageView(mActivity);
            imageView.setLayoutParams(lp);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.indicator_selected_white);
            } else {
                imageView.setBackgroundResource(R.drawable.indicator_unselected);
            }
            holder.mLayoutIndicates.addView(imageView);
            holder.mLayoutIndicates.setGravity(Gravity.CENTER_HORIZONTAL);
            mImgIndicators.add(imageView);
        }
    }

    /**
     * Pager index i selects dot i - 1; for example, index 2 of 5 selects dot 1. Index 0, the copy
     * of the last banner, lights the last dot, and the final index, the copy of the first, lights
     * dot 0.
     */
    void updateIndicators(ViewPager pager, int position) {
        if (position == 0) {
            mImgIndicators.get(0).setBackgroundResource(R.drawable.indicator_unselected);
            mImgIndicators.get(mImgIndicators.size() - 1).setBackgroundResource(R.drawable.indicator_selected_white);
        } else if (position == pager.getChildCount() - 1) {
            mImgIndicators.get(0).setBackgroundResource(R.drawable.indicator_selected_white);
            mImgIndicators.get(mImgIndicators.size() - 1).setBackgroundResource(R.drawable.indicator_unselected);
        } else {
            for (int i = 0; i < mImgIndicators.size(); i++) {
                mImgIndicators.get(i).setBackgroundResource(i == (position - 1) ? R.drawable.indicator_selected_white : R.drawable.indicator_unselected);
            }
        }
    }

    /**
     * Cancels any earlier timer before starting a new one, so only one ticks: the first tick comes
     * after 100 ms and later ticks every 3000 ms. It also resets mPage to 1 and stops later binds
     * from adding dots.
     */
    private void startViewPagerTimer(final ViewPager viewPager) {
        cancleViewPagerTimer();
        Log.d(TAG, "startNextViewPager: ");
        this.mPage = 1;
        mTimer = new Timer();
        mTimer.schedule(new BannerTimerTask(viewPager), 100L, 3000L); //delay in milliseconds
        mCreateIndicators = false;
    }

    /**
     * A cancelled Timer cannot be rescheduled, which is why startViewPagerTimer always creates a
     * new one.
     */
    public void cancleViewPagerTimer() {
        if (mTimer != null) {
            Log.d(TAG, "cancleTimer: ");
            mTimer.cancel();
            mTimer.purge();
        }
    }

    /**
     * Runs on the Timer's background thread, so it only posts work to the adapter's handler.
     */
    public class BannerTimerTask extends TimerTask {

        private ViewPager mViewPager;

        public BannerTimerTask(ViewPager viewPager) {
            this.mViewPager = viewPager;
        }

        @Override
        public void run() {
            // The ViewPager is changed only inside this Runnable, which runs on the handler's
            // thread.
            Runnable update = new Runnable() {
                public void run() {
                    // Wraps back to index 1 after the last real banner (padded banner count - 2)
                    // has been shown.
                    if (page == mViewPager.getAdapter().getCount() - 1) {
                        page = 1;
                    }
                    // Shows the current index and advances page for the next tick.
                    mViewPager.setCurrentItem(page++, true);
                }
            };
            handler.post(update);
        }
    }
}
