/*
 * Holds one video entry row with a thumbnail, video name, channel name and view count. The public
 * views are filled by the caller, while bindItem makes the whole row clickable.
 */
package com.seltatra.vistartv.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BaseRvAdapter;

public class ItemDetailVideoHolderRv extends BaseViewHolderRv {

    /**
     * This field is package-private rather than public, yet the binding class can still set it
     * because it is in the same package.
     */
    @BindView(R.id.llItem)
    LinearLayout mLayoutItem;
    @BindView(R.id.imgVideo)
    public ImageView mImgVideo;
    @BindView(R.id.tvNameVideo)
    public TextView mTvNameVideo;
    @BindView(R.id.tvNameChannel)
    public TextView mTvNameChannel;
    @BindView(R.id.tvTotalViews)
    public TextView mTvTotalViews;

    public ItemDetailVideoHolderRv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Tapping anywhere on the row layout passes that layout, the item and the position to the
     * listener.
     */
    @Override
    public void bindItem(final BaseRvAdapter.OnItemListener listener, final Object item, final int position) {
        mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mLayoutItem, item, position);
            }
        });
    }
}
