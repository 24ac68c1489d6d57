/*
 * Binds VideoModel entries to grid rows showing a thumbnail, title, formatted view count and a
 * heart toggle for the wish list. getView builds each row and attaches a click listener that, for
 * a logged-in user, flips the item's wish-list flag locally and sends the new state through
 * wishListRequest. The heart's tag string ("1" or "0") and the model's isWishList field carry the
 * toggle state between clicks. The icon itself is switched only when the server replies with
 * something other than "0".
 */
package com.seltatra.vistartv.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.conn.requests.WishListRequest;
import com.seltatra.vistartv.fragments.DetailFragmentNew;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilityImage;
import com.seltatra.vistartv.utility.UtilityMethod;
import com.seltatra.vistartv.utility.UtilityNumber;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ItemDataGridViewListAdapter extends ArrayAdapter<Object> {

    private final String TAG = ItemDataGridViewListAdapter.class.getSimpleName();

    private int mLayoutResourceId;
    private Activity mContext;
    /**
     * The list passed to the ArrayAdapter superclass; every element is cast to VideoModel in
     * getView, so any other type fails there.
     */
    private List<Object> mData = new ArrayList<>();


    public ItemDataGridViewListAdapter(Activity mContext, int layoutResourceId, List<Object> mData) {
        super(mContext, layoutResourceId, mData);
        mLayoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final VideoModel singleItem = (VideoModel) mData.get(position);
        LayoutInflater inflater = this.mContext.getLayoutInflater();
        // A new row and holder are inflated on every call and convertView is not used, so setTag
        // only stores the holder on the fresh row.
        View row = inflater.inflate(mLayoutResourceId, parent, false);
        final ViewHolder holder = new ViewHolder();

        holder.imgVideo = row.findViewById(R.id.itemImage);
        holder.tvTitle = row.findViewById(R.id.tvTitle);
        holder.tvViews = row.findViewById(R.id.tvViews);
        holder.imgLike = row.findViewById(R.id.imgLike);


        row.setTag(holder);

        // Width thresholds are in the units returned by getWidthDisplay: 720 or less adds a pale
        // background behind the thumbnail, and exactly 1440 stretches the image with FIT_XY; a
        // width such as 1080 gets neither.
        if (UtilityMethod.getWidthDisplay(mContext) <= 720) {
            holder.imgVideo.setBackgroundResource(R.color.very_pale_cyan);
        }

        if (UtilityMethod.getWidthDisplay(DetailFragmentNew.mActivity) == 1440) {
            holder.imgVideo.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        new UtilityImage(mContext).picassoLoadingImageVideo(UtilityMethod.getYoutubeVideoThumbnailDefault(singleItem.getIdVideo()),holder.imgVideo);


        holder.tvTitle.setText(singleItem.getName());
        // Integer.valueOf throws NumberFormatException when the view count string is not a decimal
        // integer; a count such as "1500" is passed to NumberFormat and then suffixed with "
        // views".
        String views = UtilityNumber.NumberFormat(Integer.valueOf(singleItem.getViewCount())) + " views";
        holder.tvViews.setText(views);


        // Only the exact string "1" counts as wished, and any other value shows the normal heart.
        // The tag mirrors this so the click handler can read the current state without going back
        // to the model.
        if (singleItem.getIsWishList().equals("1")) {
            holder.imgLike.setImageResource(R.drawable.ic_heart_active);
            holder.imgLike.setTag("1");
        } else {
            holder.imgLike.setImageResource(R.drawable.ic_heart_normal);
            holder.imgLike.setTag("0");
        }

        holder.imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isLogin = UtilitySharedPreferences.sharedPreferencesBooleanGetCache(mContext, UtilitySharedPreferences.KEY_IS_LOGIN);
                if (isLogin) {

                    String videoId = singleItem.getId();
                    String idUser = UtilitySharedPreferences.sharedPreferencesStringGetCacheDefaultNull(mContext, "idUser");

                    // No request is made and nothing changes when either the item id or the cached
                    // user id is null.
                    if (videoId != null && idUser != null) {

                        // Tag and model are flipped right away, before the server answers. With
                        // tag "1" the request sends "0", and the next click will send "1" again.
                        if (holder.imgLike.getTag().equals("1")) {
                            wishListRequest(idUser, videoId, "0", holder);
                            holder.imgLike.setTag("0");
                            ((VideoModel) mData.get(position)).setIsWishList("0");

                        } else {
                            wishListRequest(idUser, videoId, "1", holder);
                            holder.imgLike.setTag("1");
                            ((VideoModel) mData.get(position)).setIsWishList("1");

                        }
                    }

                } else {
                    // A logged-out user only gets a warning toast; tag, model and icon stay as
                    // they were.
                    Toasty.warning(mContext, mContext.getString(R.string.wish_list_like_request), Toast.LENGTH_LONG).show();
                }
            }
        });

        return row;
    }

    /**
     * Posts the new status through WishListRequest.updateWishList. A response body of exactly "0"
     * shows a failure toast; any other body sets the heart icon to match status. A Volley error
     * shows the same failure toast and leaves the icon untouched.
     */
    private void wishListRequest(String idUser, String videoId, final String status, final ViewHolder holder) {

        WishListRequest.updateWishList(idUser, videoId, status, new OnResponseStringListener() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);

                if (response.equals("0")) {
                    Toasty.error(mContext, mContext.getString(R.string.wish_list_failure), Toast.LENGTH_LONG).show();
                } else {
                    if (status.equals("1")) {
                        holder.imgLike.setImageResource(R.drawable.ic_heart_active);
                        } else {
                        holder.imgLike.setImageResource(R.drawable.ic_heart_normal);
                    }
                }

            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "onError: " + error);
                Toasty.error(mContext, mContext.getString(R.string.wish_list_failure), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Holds the row's four views; it is stored as the row tag and captured by the click listener.
     */
    static class ViewHolder {
        ImageView imgVideo, imgLike;
        TextView tvTitle, tvViews;
    }
}
