/*
 * Loads images from a URL into image views with Picasso, each with a placeholder.
 */
package com.seltatra.vistartv.utility;

import android.content.Context;
import android.widget.ImageView;

import com.seltatra.vistartv.R;
import com.squareup.picasso.Picasso;

/**
 * Loads remote pictures into image views with Picasso, showing a placeholder until they arrive.
 */
public class UtilityImage {
    private final Context mContext;

    public UtilityImage(Context context) {
        mContext = context;
    }

    public void picassoLoadingAvatar(String url, ImageView imageView) {
        // The same user icon shows while loading and also replaces the image if loading fails.
        Picasso.with(mContext).load(url).placeholder(R.drawable.ic_user_white).error(R.drawable.ic_user_white)
                .into(imageView);
    }

    public void picassoLoadingImageVideo(String url, ImageView imageView) {
        // A plain colour serves as the placeholder, and no separate error image is set.
        Picasso.with(mContext).load(url).placeholder(R.color.very_pale_cyan).into(imageView);
    }
}
