/*
 * Holds a home section row with a title, a see-more link and a nested RecyclerView. Binding only
 * wires the see-more layout to the adapter listener.
 */
package com.seltatra.vistartv.holders;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BaseRvAdapter;

public class HomeVideoHolderRv extends BaseViewHolderRv {

    public String TAG = HomeVideoHolderRv.class.getSimpleName();
    @Nullable
    @BindView(R.id.tvTitle)
    public TextView mTvTitleItem;
    @Nullable
    @BindView(R.id.tvSeeMore)
    public TextView mTvSeeMore;
    @Nullable
    @BindView(R.id.layoutSeeMore)
    public LinearLayout mLayoutSeeMore;
    @Nullable
    @BindView(R.id.recyclerViewItem)
    public RecyclerView mRecyclerViewItem;

    public HomeVideoHolderRv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The parameters are final so the anonymous handler can capture them. A click passes
     * mLayoutSeeMore as the clicked view, which lets the listener tell this click apart from other
     * row clicks.
     */
    @Override
    public void bindItem(final BaseRvAdapter.OnItemListener listener, final Object item, final int position) {
        mLayoutSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(mLayoutSeeMore, item, position);
            }
        });
    }
}
