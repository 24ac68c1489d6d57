/*
 * Holds a single-thumbnail entry for a horizontal list. Binding makes the thumbnail report clicks
 * to the adapter listener, with its item and position.
 */
package com.seltatra.vistartv.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BaseRvAdapter;

public class ItemHorizontalVideoHolderRv extends BaseViewHolderRv {

    @BindView(R.id.imgVideo)
    public ImageView mImgVideo;

    public ItemHorizontalVideoHolderRv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The image itself is the click target, not the row, so this holder reports only taps on the
     * thumbnail.
     */
    @Override
    public void bindItem(final BaseRvAdapter.OnItemListener listener, final Object item, final int position) {
        mImgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mImgVideo, item, position);
            }
        });
    }
}
