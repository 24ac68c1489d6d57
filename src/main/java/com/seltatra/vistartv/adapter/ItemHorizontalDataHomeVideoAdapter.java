/*
 * Binds VideoModel items to horizontal RecyclerView cards, loading each YouTube thumbnail and
 * handing the item, its position and the listener to ItemHorizontalVideoHolderRv.bindItem. The
 * listener is kept in mListener, inherited from BaseRvAdapter, so clicks are wired up through the
 * holder rather than here.
 */
package com.seltatra.vistartv.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.holders.ItemHorizontalVideoHolderRv;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilityImage;
import com.seltatra.vistartv.utility.UtilityMethod;

import java.util.List;

public class ItemHorizontalDataHomeVideoAdapter extends BaseRvAdapter {

    private List<Object> itemsList;
    private Activity mActivity;

    public ItemHorizontalDataHomeVideoAdapter(Activity mActivity,List<Object> itemsList, OnItemListener listener) {
        this.itemsList = itemsList;
        this.mActivity = mActivity;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_single_horizontal_item, parent, false);
        return new ItemHorizontalVideoHolderRv(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHorizontalVideoHolderRv holderCustom = (ItemHorizontalVideoHolderRv) holder;

        // Every element of itemsList must be a VideoModel; any other type fails this cast.
        VideoModel singleItem = (VideoModel) itemsList.get(position);

        // These are the same width rules as the grid adapter: 720 or less adds a pale background,
        // and exactly 1440 uses FIT_XY.
        if (UtilityMethod.getWidthDisplay(mActivity) <= 720) {
            holderCustom.mImgVideo.setBackgroundResource(R.color.very_pale_cyan);
        }

        if (UtilityMethod.getWidthDisplay(mActivity) == 1440) {
            holderCustom.mImgVideo.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        new UtilityImage(mActivity).picassoLoadingImageVideo(UtilityMethod.getYoutubeVideoThumbnailDefault(singleItem.getIdVideo()),holderCustom.mImgVideo);

        holderCustom.bindItem(mListener, singleItem, position);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no items instead of failing.
        return (null != itemsList ? itemsList.size() : 0);
    }

}
