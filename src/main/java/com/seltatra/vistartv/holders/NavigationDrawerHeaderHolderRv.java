/*
 * Wraps the drawer's header view without binding any fields. bindItem does nothing, so the header
 * shows only what its layout holds.
 */
package com.seltatra.vistartv.holders;

import android.view.View;

import com.seltatra.vistartv.adapter.BaseRvAdapter;

public class NavigationDrawerHeaderHolderRv extends BaseViewHolderRv {

    public NavigationDrawerHeaderHolderRv(View itemView) {
        super(itemView);
    }

    @Override
    public void bindItem(BaseRvAdapter.OnItemListener listener, Object item, int position) {
    }
}
