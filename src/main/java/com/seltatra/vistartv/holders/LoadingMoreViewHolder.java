/*
 * Holds a row that only shows a progress bar. bindItem ignores the listener, item and position, so
 * the row carries no data and handles no clicks.
 */
package com.seltatra.vistartv.holders;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BaseRvAdapter;

public class LoadingMoreViewHolder extends BaseViewHolderRv {

    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;

    public LoadingMoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(BaseRvAdapter.OnItemListener listener, Object item, int position) {
    }
}
