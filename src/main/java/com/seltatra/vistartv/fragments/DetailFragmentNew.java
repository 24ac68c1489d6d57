/*
 * Shows one video's detail row followed by a paged list of related videos, with share,
 * open-in-YouTube and click-to-switch actions. onInit takes the current video from UtilitySetGet
 * and calls requestVideo, which fetches page 1. setAdapter then puts the current video at index 0
 * and builds a new DetailAdapter. Reaching the list's end can trigger requestLoadMoreVideo for the
 * next pages. The list, the adapter, the current item and the page and autoplay indexes are static
 * so that static autoPlay can step through them; they hold the state of whichever instance last
 * ran. The host activity must implement DetailPlayVideo.
 */
package com.seltatra.vistartv.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.BaseRvAdapter;
import com.seltatra.vistartv.adapter.DetailAdapter;
import com.seltatra.vistartv.adapter.OnLoadMoreListener;
import com.seltatra.vistartv.conn.requests.DetailListVideoRequest;
import com.seltatra.vistartv.conn.responses.DetailVideoResponse;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilitySetGet;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class DetailFragmentNew extends BaseFragment implements BaseRvAdapter.OnItemListener {

    public static final String TAG = DetailFragmentNew.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private YouTubePlayerSupportFragment mYouTubeView;
    /**
     * Id of the video now playing; openYoutubeIntent opens this id.
     */
    public static String mVideoIdPlay;
    public static DetailAdapter mAdapter;
    /**
     * Row 0 is the current video and later rows are related videos; a trailing null is a temporary
     * loading row while more items are fetched.
     */
    public static List<Object> mListDataAdapter;

    /**
     * Page size sent with each request; a page that comes back exactly this full means another may
     * follow.
     */
    public static final int NUMBER_VIDEO = 12;
    /**
     * True after onInit, false once a list item is clicked, so the adapter rebuilt for that video
     * gets no load-more listener.
     */
    private boolean mLoadMore;

    public static Activity mActivity;
    /**
     * The page last asked for: requestVideo starts each video's list at page 1, requestLoadMoreVideo
     * moves on.
     */
    public static int INDEX_PAGE = 1;
    /**
     * Row of mListDataAdapter last advanced to by autoPlay; 0 is the header row.
     */
    public static int INDEX_ITEM_AUTO_PLAY = 0;
    /**
     * Current video; every use casts it to VideoModel.
     */
    public static Object mObj;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.fragment_detail_new;
    }

    @Override
    protected void onInit(View view) {

        // Static, so it is reset here in case an earlier instance left it advanced.
        INDEX_ITEM_AUTO_PLAY = 0;

        mActivity = getActivity();

        mLoadMore = true;
        MainActivityNew.DrawerDisable();

        mObj = UtilitySetGet.getmObj();
        mListDataAdapter = new ArrayList<>();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // With no current video nothing is requested, the list stays empty and no adapter is
        // attached.
        if (mObj != null) {
            mVideoIdPlay = ((VideoModel) mObj).getIdVideo();
            requestVideo();
        }
    }

    @Override
    public void onItemClick(View view, Object data, int position) {

        switch (view.getId()) {

            case R.id.imgShare:

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Shares the current video (mObj), not the row passed in.
                String shareBodyText = "https://www.youtube.com/watch?v=" + ((VideoModel) mObj).getIdVideo();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                getActivity().startActivity(Intent.createChooser(sharingIntent, getActivity().getString(R.string.share_menu_option)));

                break;

            case R.id.layoutSubcribe:
                openYoutubeIntent();
                break;

            case R.id.llItem:

                // Switching videos: show the progress bar, tell the host to play the clicked one,
                // empty the list and refetch page 1 for it.
                visibilityRecyclerView(false);
                INDEX_ITEM_AUTO_PLAY = 0;
                mObj = data;
                mVideoIdPlay = ((VideoModel) data).getIdVideo();

                detailPlayVideo.playVideoDetailListener(((VideoModel) data).getId(), mVideoIdPlay);
                mLoadMore = false;
                mListDataAdapter.clear();
                mAdapter.notifyDataSetChanged();
                requestVideo();

                break;
        }
    }

    public interface DetailPlayVideo {
        void playVideoDetailListener(String id, String idVideo);
    }

    DetailPlayVideo detailPlayVideo;

    /**
     * Fails at attach time with a clear message if the host activity does not implement
     * DetailPlayVideo.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            detailPlayVideo = (DetailPlayVideo) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DetailPlayVideo");
        }
    }

    private void openYoutubeIntent() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Limits the intent to the YouTube app; if that app is absent, startActivity throws
            // ActivityNotFoundException and the toast is shown instead.
            intent.setPackage("com.google.android.youtube");
            intent.setData(Uri.parse("https://www.youtube.com/watch?v=" + mVideoIdPlay));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toasty.error(getActivity(), getString(R.string.please_instal_youtube_app), Toast.LENGTH_LONG).show();
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {

        return mYouTubeView;
    }

    /**
     * true shows the list and hides the progress bar; false does the reverse.
     */
    private void visibilityRecyclerView(boolean visibility) {

        if (visibility) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter() {

        try {
            // Prepends the current video to the fetched rows, e.g. 12 results become 13 rows with
            // the header at 0.
            mListDataAdapter.add(0, mObj);
            // A new adapter is built on each call rather than reused.
            mAdapter = new DetailAdapter(getActivity(), mListDataAdapter, this, mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);

            visibilityRecyclerView(true);

            if (mLoadMore) {
                mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {

                        // The loading row is inserted on a later turn of the main loop instead of
                        // inside the adapter's own callback.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "onLoadMore: Load more");
                                // A null entry acts as the loading row at the end of the list.
                                mListDataAdapter.add(null);
                                mAdapter.notifyItemInserted(mListDataAdapter.size() - 1);

                                //Load more data for reyclerview
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "run: Load more set view (notifyDataSetChanged)");
                                        //Remove loading item
                                        try {
                                            // Drops the null loading row; after removal the size
                                            // equals its old index, e.g. 14 rows with null at 13
                                            // become 13 and position 13 is reported removed.
                                            mListDataAdapter.remove(mListDataAdapter.size() - 1);
                                            mAdapter.notifyItemRemoved(mListDataAdapter.size());
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            Log.e(TAG, "adapter remove: ", e);
                                        }

                                        //Load data
                                        requestLoadMoreVideo();

                                    }
                                }, 1000);
                            }
                        });
                    }
                });
            }
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "IndexOutOfBoundsException: ", e);
        }

    }

    /**
     * Advances to the next row and copies it into row 0, so the header shows that video while it
     * also stays at its own row. For example, 13 rows with index 0 give index 1, and row 1 is
     * copied to row 0. Once the index reaches the list size, nothing changes except the index,
     * which keeps growing on each call.
     */
    public static void autoPlay() {

        INDEX_ITEM_AUTO_PLAY++;
        Log.d(TAG, "Play video position: " + INDEX_ITEM_AUTO_PLAY);

        // Past the last related video there is nothing to advance to.
        if (mListDataAdapter.size() > INDEX_ITEM_AUTO_PLAY) {
            mVideoIdPlay = ((VideoModel) mListDataAdapter.get(INDEX_ITEM_AUTO_PLAY)).getIdVideo();

            mObj = mListDataAdapter.get(INDEX_ITEM_AUTO_PLAY);
            mListDataAdapter.set(0, mObj);
            mAdapter.notifyDataSetChanged();

        }

    }

    private void requestVideo() {

        // Each video's list starts again at the first page.
        INDEX_PAGE = 1;
        DetailListVideoRequest.getDataDetail(((VideoModel) mObj).getId(), INDEX_PAGE + "", NUMBER_VIDEO + "", new OnResponseStringListener() {
            @Override
            public void onResponse(String result) {
                Log.d(TAG, "onResponse requestVideo: " + result);

                List<Object> list = DetailVideoResponse.convertData(result);
                // Replaces the list reference outright; setAdapter then adds the current video in
                // front.
                mListDataAdapter = list;
                setAdapter();


                // Compares only the fetched count, which excludes the header. 12 results call
                // setLoaded so another page may load; 7 call enableFooter, which marks the end.
                if (list.size() == NUMBER_VIDEO) {
                    mAdapter.setLoaded();
                }

                if (list.size() < NUMBER_VIDEO) {
                    mAdapter.enableFooter();
                }

            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "onError: " + error);
                // A screen left in the meantime takes no answer.
                if (getActivity() == null) return;
                Toasty.error(getActivity(), getString(R.string.connect_error), Toast.LENGTH_LONG).show();
            }
        });

    }

    private void requestLoadMoreVideo() {

        // Moves to the next page before asking for it, so the first load-more call requests page
        // 2.
        INDEX_PAGE++;

        DetailListVideoRequest.getDataDetail(((VideoModel) mObj).getId(), INDEX_PAGE + "", NUMBER_VIDEO + "", new OnResponseStringListener() {
            @Override
            public void onResponse(String result) {
                Log.d(TAG, "onResponse requestloadMoreVideo: " + result);

                List<Object> list = DetailVideoResponse.convertData(result);


                // An empty page calls neither setLoaded nor enableFooter.
                if (list.size() > 0) {
                    for (Object objs : list) {
                        mListDataAdapter.add(objs);
                        // Each row is appended and reported as inserted at the current end.
                        mAdapter.notifyItemInserted(mListDataAdapter.size() - 1);
                    }

                    if (list.size() == NUMBER_VIDEO) {
                        mAdapter.setLoaded();
                    }

                    if (list.size() < NUMBER_VIDEO) {
                        mAdapter.enableFooter();
                    }
                }

            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "onError: " + error);
                // A screen left in the meantime takes no answer.
                if (getActivity() == null) return;
                Toasty.error(getActivity(), getString(R.string.connect_error), Toast.LENGTH_LONG).show();

            }
        });


    }

}
