/*
 * Contract for a card pager: card count, base elevation, card lookup by position, and an elevation
 * factor.
 */
package com.seltatra.vistartv.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 8;
    int getCount();
    float getBaseElevation();
    CardView getCardViewAt(int position);
}
