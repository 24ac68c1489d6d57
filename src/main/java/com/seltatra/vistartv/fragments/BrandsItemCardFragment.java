/*
 * One card page of the brand pager. It reads its page index from the arguments set by getInstance,
 * picks the card image by that index, and raises the card's maximum elevation by a factor that
 * depends on screen width.
 */
package com.seltatra.vistartv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.utility.UtilityMethod;

public class BrandsItemCardFragment extends BaseFragment {
    public static int POSITION;
    private final String TAG = BrandsItemCardFragment.class.getSimpleName();
    @BindView(R.id.imgItem)
    ImageView mImgItem;

    @BindView(R.id.cardView)
    CardView mCardView;

    @BindView(R.id.tvContent)
    TextView mTvContent;


    /**
     * The index goes into the arguments bundle under "position", where setDataItem reads it back,
     * including after the fragment is recreated.
     */
    public static Fragment getInstance(int pos) {
        BrandsItemCardFragment f = new BrandsItemCardFragment();
        Bundle args = new Bundle();
        args.putInt("position", pos);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int onGetContentViewResource() {
        return R.layout.adapter_single_brands_item;
    }

    @Override
    protected void onInit(View view) {
        // A getWidthDisplay value above 485 uses factor 12, otherwise 18; for example, a card
        // elevation of 2 gives a maximum of 24 or 36.
        if (UtilityMethod.getWidthDisplay(getActivity()) > 485) {
            mCardView.setMaxCardElevation(mCardView.getCardElevation() * 12);
        } else {
            mCardView.setMaxCardElevation(mCardView.getCardElevation() * 18);
        }
        UtilityMethod.setBackgroundCardViewTransparent(getActivity(), mCardView);
        setDataItem();
    }

    private void setDataItem() {
        int position = getArguments().getInt("position");
        // Only 0 to 2 have images; any other index keeps the layout's image.
        switch (position) {
            case 0:
                mImgItem.setImageResource(R.drawable.ic_brand_1);
                break;

            case 1:
                mImgItem.setImageResource(R.drawable.ic_brand_2);
                break;

            case 2:
                mImgItem.setImageResource(R.drawable.ic_brand_3);
                break;
        }
    }

    public CardView getCardView() {
        return mCardView;
    }
}
