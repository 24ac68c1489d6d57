/*
 * Each banner page is an ImageView built on demand, cropped to fill, and loaded with the thumbnail
 * for its video id. A tap stores the model with UtilitySetGet and then hands it to the activity as
 * a VideoFragment.VideoListener. The list is kept by reference, so the page count follows its
 * current size.
 */
package com.seltatra.vistartv.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seltatra.vistartv.fragments.VideoFragment;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilityImage;
import com.seltatra.vistartv.utility.UtilityMethod;
import com.seltatra.vistartv.utility.UtilitySetGet;

import java.util.List;

/**
 * Banner pages of the home feed: each shows its video's thumbnail, and a tap plays that video
 * through the host activity, as a tap on a row does.
 */
public class ItemHomeVideoBannerImageAdapter extends PagerAdapter {
    /**
     * Must implement VideoFragment.VideoListener, because the tap handler casts to it.
     */
    private final Activity mActivity;
    /**
     * Typed as Object, yet each entry a page reaches is cast to VideoModel, so only VideoModel
     * items may sit in it.
     */
    private final List<Object> mModelList;

    public ItemHomeVideoBannerImageAdapter(Activity activity, List<Object> modelList) {
        mActivity = activity;
        mModelList = modelList;
    }

    @Override
    public int getCount() {
        return mModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // final so the click listener can reach the model of this exact page.
        final VideoModel videoModel = (VideoModel) mModelList.get(position);
        ImageView page = new ImageView(mActivity);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        new UtilityImage(mActivity).picassoLoadingImageVideo(
                UtilityMethod.getYoutubeVideoThumbnailDefault(videoModel.getIdVideo()), page);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the callback, so the model is already set when onClickVideoItem
                // runs.
                UtilitySetGet.setmObj(videoModel);
                ((VideoFragment.VideoListener) mActivity).onClickVideoItem(videoModel);
            }
        });
        // The page itself is returned as its key, matching the identity check in isViewFromObject
        // and the removal in destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
