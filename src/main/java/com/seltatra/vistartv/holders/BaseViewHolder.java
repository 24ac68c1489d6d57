/*
 * Abstract RecyclerView holder whose subclasses fill a row given the adapter's click listener, the
 * row's data object and its position.
 */
package com.seltatra.vistartv.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seltatra.vistartv.adapter.BaseRvAdapter;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(BaseRvAdapter.OnItemListener listener, Object data, int position);
}
