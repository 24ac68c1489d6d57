/*
 * Base for the list adapters here, holding one item-click callback that receives the clicked view,
 * its item and its position.
 */
package com.seltatra.vistartv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRvAdapter extends RecyclerView.Adapter {
    protected OnItemListener mListener;

    public interface OnItemListener {
        void onItemClick(View view, Object item, int position);
    }
}
