/*
 * Feeds a vertical list where position 0 is a header describing the current video and later rows
 * are related videos. Null entries in the list become a loading spinner, or bottom padding once
 * enableFooter has been called. A scroll listener installed in the constructor asks the
 * OnLoadMoreListener for more rows when a downward scroll nears the end. It then blocks further
 * requests until the caller calls setLoaded. The header keeps its description toggle state in the
 * adapter, and its auto-play switch reads and writes a shared-preferences flag.
 */
package com.seltatra.vistartv.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.holders.HomeVideoHolderRv;
import com.seltatra.vistartv.holders.ItemDetailVideoHolderRv;
import com.seltatra.vistartv.holders.ItemHeaderDetailVideoHolderRv;
import com.seltatra.vistartv.holders.LoadingMoreViewHolder;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilityImage;
import com.seltatra.vistartv.utility.UtilityMethod;
import com.seltatra.vistartv.utility.UtilityNumber;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import java.util.List;

public class DetailAdapter extends  BaseRvAdapter{
    private final String TAG = DetailAdapter.class.getSimpleName();

    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder; they only need
     * to be distinct.
     */
    private final int VIEW_TYPE_ITEM_FIRST = 0;
    private final int VIEW_TYPE_ITEM_FOOTER = 3;
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_LOADING = 2;

    /**
     * Optional; when null, a near-end scroll still sets isLoading but requests nothing.
     */
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set when a load-more request fires and cleared only by setLoaded; while true, scrolling
     * triggers no further requests.
     */
    private boolean isLoading;
    /**
     * Snapshots taken on each downward scroll; visibleThreshold is the number of laid-out
     * children, used as the look-ahead margin.
     */
    private int visibleThreshold,lastVisibleItem,totalItemCount;
    private Activity mActivity;
    /**
     * Shared with the caller, who appends to it; index 0 must hold the header VideoModel, and null
     * entries mark loading or footer rows.
     */
    private List<Object> mWallModelList;
    /**
     * mFooter decides what a null entry renders as; mDescriptionOpen is one adapter-wide flag for
     * the header's description.
     */
    private boolean mFooter,mScrollUp,mDescriptionOpen;


    public DetailAdapter(final Activity activity, final List<Object> wallModelList,
                           final OnItemListener listener, final RecyclerView recyclerView) {
        mActivity = activity;
        mWallModelList = wallModelList;
        this.mListener = listener;
        // The RecyclerView must already have a LinearLayoutManager set when the adapter is built;
        // the cast and the scroll callback depend on it.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list moved toward its end; any other scroll, including
                // dy of 0, counts as scrolling up.
                if(dy > 0){
                    mScrollUp = false;
                    visibleThreshold = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads when the last visible position plus one screen of children reaches the
                    // total. For example, with 20 items, the last visible at 15 and 6 children, 20
                    // <= 21 fires.
                    if (!isLoading && (totalItemCount <= ((lastVisibleItem) + visibleThreshold))) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        // Set even with no listener attached, so no further request fires until
                        // setLoaded.
                        isLoading = true;
                    }
                }else {
                    mScrollUp = true;
                }
            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever it holds. Elsewhere a null entry is a spinner,
        // or padding once the footer is enabled, and any non-null entry is a video row.
        return position == 0 ? VIEW_TYPE_ITEM_FIRST  : mWallModelList.get(position) == null && !mFooter  ?  VIEW_TYPE_LOADING : mWallModelList.get(position) == null && mFooter ? VIEW_TYPE_ITEM_FOOTER : VIEW_TYPE_ITEM;
    }

    public void setOnLoadMoreListener (final OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Call after new rows have been added so that the next near-end scroll can request again.
     */
    public void setLoaded () {
        isLoading = false;
    }

    /**
     * Nothing unsets this; from then on every null entry binds as footer padding.
     */
    public void enableFooter () { this.mFooter = true; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(mActivity);
        final View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM_FIRST :
                view = inflater.inflate(R.layout.adapter_single_detail_header_item, parent, false);
                holder = new ItemHeaderDetailVideoHolderRv(view);
                break;
            case VIEW_TYPE_ITEM :
                view = inflater.inflate(R.layout.adapter_single_detail_item, parent, false);
                holder = new ItemDetailVideoHolderRv(view);
                break;
            case VIEW_TYPE_LOADING :
                view = inflater.inflate(R.layout.layout_loading_item, parent, false);
                holder = new LoadingMoreViewHolder(view);
                break;
            case VIEW_TYPE_ITEM_FOOTER :
                view = inflater.inflate(R.layout.layout_padding_nav_bottom, parent, false);
                holder = new HomeVideoHolderRv(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class, so footer holders get nothing bound.
        if (holder instanceof ItemHeaderDetailVideoHolderRv) {
            final ItemHeaderDetailVideoHolderRv holderCustom = (ItemHeaderDetailVideoHolderRv) holder;
            final VideoModel singleItem = (VideoModel) mWallModelList.get(position);

            holderCustom.mTvTitle.setText(singleItem.getName());
            // Counts arrive as strings parsed with Integer.valueOf; a non-numeric value throws
            // NumberFormatException.
            holderCustom.mTvTotalViews.setText(UtilityNumber.NumberFormat(Integer.valueOf(singleItem.getViewCount())) + " views");
            holderCustom.mTvLike.setText(UtilityNumber.NumberFormat(Integer.valueOf(singleItem.getLike())));
            holderCustom.mTvUnLike.setText(UtilityNumber.NumberFormat(Integer.valueOf(singleItem.getUnLike())));
            holderCustom.mTvNameChannel.setText(singleItem.getChannelYoutubeName());
            String subscribe = singleItem.getSubscribe();
            // The subscriber count may be missing or the literal text "null"; then the label is
            // left as it was.
            if (subscribe != null && !subscribe.equals("null")) {
                holderCustom.mTvTotalSub.setText(UtilityNumber.NumberFormat(Integer.valueOf(singleItem.getSubscribe())) + " Subscribe");
            }

            holderCustom.mTvDescription.setText(singleItem.getDescription());

            // With fewer than 3 entries there is the header plus at most one more row, so the next
            // and auto-play controls are hidden; a longer list shows them again.
            if (mWallModelList.size() < 3) {
                holderCustom.mTvNext.setVisibility(View.GONE);
                holderCustom.mTvAutoPlay.setVisibility(View.GONE);
                holderCustom.mSwitchAutoPlay.setVisibility(View.GONE);
            } else {
                holderCustom.mTvNext.setVisibility(View.VISIBLE);
                holderCustom.mTvAutoPlay.setVisibility(View.VISIBLE);
                holderCustom.mSwitchAutoPlay.setVisibility(View.VISIBLE);
            }

            new UtilityImage(mActivity).picassoLoadingAvatar(singleItem.getChannelAvatar(), holderCustom.mImgAvatar);

            // Each tap flips the description and arrow icon and the adapter-wide open flag
            // together.
            holderCustom.mRlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mDescriptionOpen) {
                        holderCustom.mTvDescription.setVisibility(View.VISIBLE);
                        holderCustom.mImgViewMore.setImageResource(R.drawable.ic_view_more_on);
                        mDescriptionOpen = true;
                    } else {
                        holderCustom.mTvDescription.setVisibility(View.GONE);
                        holderCustom.mImgViewMore.setImageResource(R.drawable.ic_view_more_off);
                        mDescriptionOpen = false;
                    }
                }
            });

            // The switch state comes from the stored auto-play flag, read through the application
            // context that FacebookSdk holds.
            holderCustom.mSwitchAutoPlay.setChecked(UtilitySharedPreferences.sharedPreferencesBooleanGetCache(FacebookSdk.getApplicationContext(), UtilitySharedPreferences.KEY_AUTO_PLAY));
            // Every toggle is written at once to KEY_AUTO_PLAY, so the setting persists across
            // screens.
            holderCustom.mSwitchAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.d(TAG, "onCheckedChanged: " + isChecked);
                    UtilitySharedPreferences.sharedPreferencesBooleanSetCache(mActivity, UtilitySharedPreferences.KEY_AUTO_PLAY, isChecked);
                }
            });
            
            holderCustom.bindItem(mListener, singleItem, position);
        }else if (holder instanceof ItemDetailVideoHolderRv) {
            final ItemDetailVideoHolderRv holderCustom = (ItemDetailVideoHolderRv) holder;
            final VideoModel singleItem = (VideoModel) mWallModelList.get(position);
            // Only a display exactly 1440 pixels wide switches to FIT_XY, and a recycled holder
            // keeps that scale type afterwards.
            if (UtilityMethod.getWidthDisplay(mActivity) == 1440) {
                holderCustom.mImgVideo.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            // The thumbnail URL is built from the video id, not taken from the model.
            new UtilityImage(mActivity).picassoLoadingImageVideo(UtilityMethod.getYoutubeVideoThumbnailDefault(singleItem.getIdVideo()), holderCustom.mImgVideo);
            holderCustom.mTvNameVideo.setText(singleItem.getName());
            holderCustom.mTvNameChannel.setText(singleItem.getChannelYoutubeName());
            holderCustom.mTvTotalViews.setText(UtilityNumber.NumberFormat(Integer.valueOf(singleItem.getViewCount())) + " views");
            holderCustom.bindItem(mListener, singleItem, position);

        } else if (holder instanceof LoadingMoreViewHolder) {
            final LoadingMoreViewHolder loadingViewHolder = (LoadingMoreViewHolder) holder;
            loadingViewHolder.mProgressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mWallModelList != null ? mWallModelList.size() : 0;
    }
}
