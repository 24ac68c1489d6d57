/*
 * Shows the home video screen as a vertical list. On init and on every swipe refresh it fetches
 * the home video JSON, and each successful answer builds a new HomeVideoAdapter over that JSON
 * with eight section indices. Taps come back through onItemClick, which hands the host activity
 * either a see-more position or the tapped VideoModel, so the host must implement SeeMoreListener
 * and VideoListener. The fragment records its tag in UtilitySetGet between start and pause, clears
 * it on pause and destroy, and onStop cancels the adapter's pager timer.
 */
package com.seltatra.vistartv.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BaseRvAdapter;
import com.seltatra.vistartv.adapter.HomeVideoAdapter;
import com.seltatra.vistartv.conn.requests.HomeGetDataVideoRequest;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilitySetGet;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragment extends BaseFragment implements BaseRvAdapter.OnItemListener {
    /**
     * Last parsed server answer, replaced on each successful load and passed whole to the new
     * adapter.
     */
    private JSONObject mJsonObject;
    private List<Integer> mListTitle;
    /**
     * Null until the first successful answer, which is why onStop checks it.
     */
    private HomeVideoAdapter mAdapter;
    public String TAG = VideoFragment.class.getSimpleName();
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.linearLayout) LinearLayout mProgressBar;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.isEmpty) TextView mTxtEmpty;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.fragment_video;
    }

    @Override
    protected void onInit(View view) {
        MainActivityNew.DrawerEnable();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.bright_pink);
        // The first load starts before the refresh listener is attached, so only later reloads
        // come from a swipe.
        requestGetDataVideo();
        ListenerRefreshData();
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // The cast runs before the switch, so data must be a VideoModel or null even on the
        // see-more branch, or a ClassCastException is thrown.
        VideoModel videoModel = (VideoModel) data;
        switch (view.getId()) {
            case R.id.layoutSeeMore:
                Log.d(TAG, "onItemClick: See more");
                // A host activity that does not implement SeeMoreListener makes this cast throw
                // ClassCastException.
                SeeMoreListener activity = (SeeMoreListener) getActivity();
                activity.onClickSeeMore(position);
                break;
            case R.id.imgVideo:
                Log.d(TAG, "onItemClick: " + videoModel.getId());
                // The model is stored in the shared holder before the activity is told, so the
                // activity can read it from there.
                UtilitySetGet.setmObj(data);
                VideoListener active = (VideoListener) getActivity();
                active.onClickVideoItem(videoModel);
                break;
        }
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart: ");
        // The tag is set here and on view restore, and cleared on pause and destroy.
        UtilitySetGet.setmActivity(TAG);
        super.onStart();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onViewStateRestored: ");
        UtilitySetGet.setmActivity(TAG);
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        UtilitySetGet.setmActivity("");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause: ");
        UtilitySetGet.setmActivity("");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop: ");
        if (mAdapter != null) {
            // Stops the adapter's pager timer once the screen is no longer visible.
            mAdapter.cancleViewPagerTimer();
        }
        super.onStop();
    }

    private void ListenerRefreshData() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "onRefresh: ");
                // Moves the refresh spinner to slide from offset 0 down to 200.
                mSwipeRefreshLayout.setProgressViewOffset(true, 0, 200);
                requestGetDataVideo();
            }
        });
    }

    private void requestGetDataVideo() {
        HomeGetDataVideoRequest.getDataVideo(new OnResponseStringListener() {
            @Override
            public void onResponse(String data) {
                Log.d(TAG, "onResponse: " + data);
                // A screen left in the meantime takes no answer.
                if (getActivity() == null) return;
                try {
                    // Malformed JSON jumps to the catch, which keeps any earlier adapter, shows
                    // the empty-data toast and stops the spinner.
                    mJsonObject = new JSONObject(data);
                    // A new adapter is built on every successful answer, replacing the one already
                    // on the list.
                    setAdapter();
                    // Reveals the list and hides the empty text and progress views.
                    enabledLisview(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } catch (JSONException e) {
                    Toasty.error(getActivity(), getString(R.string.data_is_empty), Toast.LENGTH_LONG).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "onError: " + error);
                if (getActivity() == null) return;
                Toasty.error(getActivity(), getString(R.string.connect_error), Toast.LENGTH_LONG).show();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public interface SeeMoreListener {
        void onClickSeeMore(int position);
    }

    public interface VideoListener {
        void onClickVideoItem(VideoModel videoModel);
    }

    /**
     * The section list must be rebuilt before the adapter is created, since the adapter takes it
     * in its constructor.
     */
    private void setAdapter() {
        setupListTitle();
        mAdapter = new HomeVideoAdapter(getActivity(), mListTitle, mJsonObject, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setupListTitle() {
        mListTitle = new ArrayList<>();
        // Always yields the eight values 0 through 7, whatever the JSON holds.
        for (int i=0; i < 8; i++) {
            mListTitle.add(i);
        }
    }

    public void enabledLisview(boolean isEnabled) {
        // The empty text is hidden in both cases. True shows the list and false shows the progress
        // view in its place.
        mTxtEmpty.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        if (isEnabled) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }
}
