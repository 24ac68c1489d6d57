/*
 * Feeds a navigation drawer list in which adapter position 0 is a header and every later position
 * is a menu entry built from NavigationDrawerModel. onCreateViewHolder picks the layout from the
 * view type. onBindViewHolder fills only menu holders, choosing each background from the model's
 * selected flag and passing the listener from BaseRvAdapter to the holder.
 */
package com.seltatra.vistartv.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.holders.BaseViewHolderRv;
import com.seltatra.vistartv.holders.NavigationDrawerAdapterHoderRv;
import com.seltatra.vistartv.holders.NavigationDrawerHeaderHolderRv;
import com.seltatra.vistartv.models.NavigationDrawerModel;

import java.util.List;

public class NavigationDrawerAdapters extends BaseRvAdapter {

    private final String TAG = NavigationDrawerAdapters.class.getSimpleName();
    private Activity context;
    private List<NavigationDrawerModel> mListMenu;

    public NavigationDrawerAdapters(Activity context, List<NavigationDrawerModel> listOptions, OnItemListener mListener) {
        this.context = context;
        this.mListMenu = listOptions;
        this.mListener = mListener;

    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are never recycled between rows, and
        // only position 0 reaches the header branch in onCreateViewHolder.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolderRv viewHolderRv;

        View view;

        if (viewType == 0) {

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drawer_header, parent, false);

            viewHolderRv = new NavigationDrawerHeaderHolderRv(view);

        } else {

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nav_menu_item, parent, false);

            viewHolderRv = new NavigationDrawerAdapterHoderRv(view);
        }

        return viewHolderRv;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header holder is not filled here. Positions still index mListMenu directly, so the
        // model at index 0 is never shown as a menu row.
        if (holder instanceof NavigationDrawerAdapterHoderRv) {

            Log.d(TAG, "onBindViewHolder: " + position);

            NavigationDrawerAdapterHoderRv navHolder = (NavigationDrawerAdapterHoderRv) holder;
            NavigationDrawerModel itemSingle = mListMenu.get(position);

            navHolder.mIvIcon.setImageResource(itemSingle.getIcon());
            navHolder.mTvTitle.setText(mListMenu.get(position).getTitle());

            boolean isSelected = mListMenu.get(position).isSelected();
            // Selected entries get bg_drawer_selected_item, and all others get
            // nav_drawer_selected.
            if (isSelected) {
                navHolder.mLayoutItem.setBackgroundResource(R.drawable.bg_drawer_selected_item);
            } else {
                navHolder.mLayoutItem.setBackgroundResource(R.drawable.nav_drawer_selected);
            }
            navHolder.bindItem(mListener, itemSingle, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null menu list counts as zero rows.
        return (null != mListMenu ? mListMenu.size() : 0);
    }


}
