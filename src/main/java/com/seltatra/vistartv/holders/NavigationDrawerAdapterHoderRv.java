/*
 * Holds a navigation drawer entry with an icon and a title inside a row layout. Binding routes
 * clicks on both the row and the icon to a single listener call.
 */
package com.seltatra.vistartv.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BaseRvAdapter;

public class NavigationDrawerAdapterHoderRv extends BaseViewHolderRv {

    @BindView(R.id.img_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.itemRelativeLayout)
    public RelativeLayout mLayoutItem;

    public NavigationDrawerAdapterHoderRv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(final BaseRvAdapter.OnItemListener listener, final Object item, final int position) {
        // A tap on the row calls performClick on the icon, which runs the icon's handler. Either
        // tap therefore reports mIvIcon as the clicked view, with the same item and position.
        mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvIcon.performClick();
            }
        });
        mIvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mIvIcon, item, position);
            }
        });
    }
}
