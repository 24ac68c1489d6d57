/*
 * Base class for each holder below: subclasses keep their views in fields and, in bindItem, wire
 * clicks that pass the item and position to the adapter's listener.
 */
package com.seltatra.vistartv.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seltatra.vistartv.adapter.BaseRvAdapter;

public abstract class BaseViewHolderRv extends RecyclerView.ViewHolder {

    public BaseViewHolderRv(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(BaseRvAdapter.OnItemListener listener, Object item, int position);
}
