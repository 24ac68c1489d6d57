package com.seltatra.vistartv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base for the app's fragments: inflates the subclass's layout, binds its views, then calls onInit.
 */
public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(onGetContentViewResource(), container, false);
        ButterKnife.bind(this, view);
        onInit(view);
        return view;
    }

    protected abstract int onGetContentViewResource();

    protected abstract void onInit(View view);
}
