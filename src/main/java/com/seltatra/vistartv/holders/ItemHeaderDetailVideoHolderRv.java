/*
 * Holds the header row of a video detail list: title, description, view, like and dislike counts,
 * share, download and more icons, channel avatar, name and subscriber count, a next-up label and
 * an autoplay switch. Binding gives click handlers to five of these views: share, subscribe, like,
 * dislike and download. The others, including the autoplay switch and the view-more icon, get no
 * handler from this class.
 */
package com.seltatra.vistartv.holders;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BaseRvAdapter;

public class ItemHeaderDetailVideoHolderRv extends BaseViewHolderRv {

    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.tvDescription)
    public TextView mTvDescription;
    @BindView(R.id.rlTitle)
    public RelativeLayout mRlTitle;
    /**
     * This field is bound to the tvViews id, so its name does not match its id.
     */
    @BindView(R.id.tvViews)
    public TextView mTvTotalViews;
    @BindView(R.id.tvLike)
    public TextView mTvLike;
    @BindView(R.id.tvUnlike)
    public TextView mTvUnLike;
    @BindView(R.id.imgShare)
    public ImageView mImgShare;
    @BindView(R.id.imgViewMore)
    public ImageView mImgViewMore;
    @BindView(R.id.imgDownload)
    public ImageView mImgDownload;
    @BindView(R.id.imgAvatar)
    public ImageView mImgAvatar;
    @BindView(R.id.tvNameChannel)
    public TextView mTvNameChannel;
    @BindView(R.id.tvTotalSub)
    public TextView mTvTotalSub;
    @BindView(R.id.tvTitleNext)
    public TextView mTvNext;
    @BindView(R.id.tvAutoPlay)
    public TextView mTvAutoPlay;
    @BindView(R.id.tgbPlay)
    public SwitchCompat mSwitchAutoPlay;
    @BindView(R.id.layoutSubcribe)
    public LinearLayout mLayoutSubcribe;


    public ItemHeaderDetailVideoHolderRv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * Each handler passes its own view as the clicked view, with the same item and position, so
     * the listener must tell share, subscribe, like, dislike and download apart by comparing that
     * view. Binding again replaces the earlier handlers, because a view keeps only one click
     * listener.
     */
    @Override
    public void bindItem(final BaseRvAdapter.OnItemListener listener, final Object item, final int position) {
        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mImgShare, item, position);
            }
        });
        mLayoutSubcribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mLayoutSubcribe, item, position);
            }
        });
        mTvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mTvLike, item, position);
            }
        });
        mTvUnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mTvUnLike, item, position);
            }
        });

        mImgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mImgDownload, item, position);
            }
        });

    }
}
