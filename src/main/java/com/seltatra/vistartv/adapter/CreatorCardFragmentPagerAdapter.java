/*
 * Creates all CreatorItemCardFragment pages in the constructor, one for each index from 0 to count
 * minus 1. Through CardAdapter it gives ShadowTransformer the fixed base elevation and the
 * CardView of any page.
 */
package com.seltatra.vistartv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import com.seltatra.vistartv.fragments.CreatorItemCardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One CreatorItemCardFragment a page; exposes each page's card to ShadowTransformer.
 */
public class CreatorCardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {
    /**
     * Position-indexed pages; instantiateItem may swap in the pager's own instance, so entries
     * track the fragments actually shown.
     */
    private final List<CreatorItemCardFragment> mFragments = new ArrayList<>();
    private final float mBaseElevation;

    public CreatorCardFragmentPagerAdapter(FragmentManager manager, float baseElevation, int count) {
        super(manager);
        mBaseElevation = baseElevation;
        // A count of 0 or less adds nothing, and getCount then reports no pages.
        for (int i = 0; i < count; i++) {
            mFragments.add((CreatorItemCardFragment) CreatorItemCardFragment.getInstance(i));
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A restored pager hands back its own fragment instance; keep that one.
        Object fragment = super.instantiateItem(container, position);
        // Replacing the entry makes getCardViewAt return the card of the live fragment, not that
        // of the instance the constructor made.
        mFragments.set(position, (CreatorItemCardFragment) fragment);
        return fragment;
    }
}
