/*
 * One card page for the creator pager, covering the indexes 0 to 6. onInit scales the card's
 * maximum elevation by screen width and makes the card background transparent through
 * UtilityMethod. It then sets the caption and title fonts, and only after that fills in the icon
 * and caption for the index stored in the arguments.
 */
package com.seltatra.vistartv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.seltatra.vistartv.R;
import com.seltatra.vistartv.utility.UtilityFont;
import com.seltatra.vistartv.utility.UtilityMethod;

public class CreatorItemCardFragment extends BaseFragment {
    public static int POSITION;
    private final String TAG = CreatorItemCardFragment.class.getSimpleName();
    @BindView(R.id.tvTitleTop)
    TextView mTvTitleTop;

    @BindView(R.id.tvCaption)
    TextView mTvCaption;

    @BindView(R.id.tvContent)
    TextView mTvContent;

    @BindView(R.id.imgItem)
    ImageView mImgItem;

    @BindView(R.id.cardView)
    CardView mCardView;


    /**
     * Stores pos under "position" in the arguments, so setDataItem can read it, including after
     * the fragment is recreated.
     */
    public static Fragment getInstance(int pos) {
        CreatorItemCardFragment f = new CreatorItemCardFragment();
        Bundle args = new Bundle();
        args.putInt("position", pos);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int onGetContentViewResource() {
        return R.layout.adapter_single_creator_item;
    }

    @Override
    protected void onInit(View view) {
        // The factors are 8 above 485 and 12 otherwise, lower than the brand card's; a card
        // elevation of 2 gives a maximum of 16 or 24.
        if (UtilityMethod.getWidthDisplay(getActivity()) > 485) {
            mCardView.setMaxCardElevation(mCardView.getCardElevation() * 8);
        } else {
            mCardView.setMaxCardElevation(mCardView.getCardElevation() * 12);
        }
        UtilityMethod.setBackgroundCardViewTransparent(getActivity(), mCardView);

        setFontText();
        setDataItem();
    }

    private void setFontText() {
        mTvCaption.setTypeface(new UtilityFont(getActivity()).myriadBebas());
        mTvCaption.setGravity(Gravity.CENTER);
        // Spacing is first applied to the caption text the layout provides; setDataItem applies it
        // again after it replaces that text.
        UtilityMethod.setLetterSpacing(mTvCaption, 0.1F, " ", " ");

        mTvTitleTop.setTypeface(new UtilityFont(getActivity()).myriadBebas());
    }


    private void setDataItem() {
        int position = getArguments().getInt("position");
        // Each case sets an icon and a caption string, then reapplies letter spacing, because
        // setText has replaced the text the earlier call worked on. Indexes outside 0 to 6 keep
        // the layout's image and text.
        switch (position) {
            case 0:
                mImgItem.setImageResource(R.drawable.ic_revenue);
                mTvCaption.setText(R.string.creator_title_1);
                UtilityMethod.setLetterSpacing(mTvCaption, 0.1F, " ", " ");
                break;

            case 1:
                mImgItem.setImageResource(R.drawable.ic_merchandise);
                mTvCaption.setText(R.string.creator_title_2);
                UtilityMethod.setLetterSpacing(mTvCaption, 0.1F, " ", " ");
                break;

            case 2:
                mImgItem.setImageResource(R.drawable.ic_professional);
                mTvCaption.setText(R.string.creator_title_3);
                UtilityMethod.setLetterSpacing(mTvCaption, 0.1F, " ", " ");
                break;

            case 3:
                mImgItem.setImageResource(R.drawable.ic_right_management);
                mTvCaption.setText(R.string.creator_title_4);
                UtilityMethod.setLetterSpacing(mTvCaption, 0.1F, " ", " ");
                break;

            case 4:
                mImgItem.setImageResource(R.drawable.ic_community);
                mTvCaption.setText(R.string.creator_title_5);
                UtilityMethod.setLetterSpacing(mTvCaption, 0.1F, " ", " ");
                break;

            case 5:
                mImgItem.setImageResource(R.drawable.ic_tool);
                mTvCaption.setText(R.string.creator_title_6);
                UtilityMethod.setLetterSpacing(mTvCaption, 0.1F, " ", " ");
                break;

            case 6:
                mImgItem.setImageResource(R.drawable.ic_trainings);
                mTvCaption.setText(R.string.creator_title_7);
                UtilityMethod.setLetterSpacing(mTvCaption, 0.1F, " ", " ");
                break;
        }
    }

    /**
     * Returns the bound card view, or null before the views are bound.
     */
    public CardView getCardView() {
        return mCardView;
    }
}
