/*
 * Lists one category's videos in a grid; setTitle turns a category code from the fragment's
 * arguments into a title and a category id, then fetches page 1. Requests carry a user id taken
 * from shared preferences, or "0" when not logged in. Swipe-to-refresh reloads page 1, and
 * scrolling to the end appends further pages of 12 to the same list, with mLoadMore keeping
 * scroll-triggered requests from overlapping. The search icon swaps the title for an empty search
 * field; a second tap or the keyboard's search action hands the typed key and the category id to
 * the host activity. Tapping an item passes its model to the host, while long-press
 * multi-selection only shows toasts.
 */
package com.seltatra.vistartv.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.ItemDataGridViewListAdapter;
import com.seltatra.vistartv.conn.requests.CategorySeeMoreRequest;
import com.seltatra.vistartv.conn.responses.CategorySeeMoreResponse;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilityKey;
import com.seltatra.vistartv.utility.UtilitySetGet;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.List;

public class SeeMoreFragmentNew extends BaseFragment implements AbsListView.OnScrollListener, AdapterView
        .OnItemClickListener, TextView.OnEditorActionListener {

    public final String TAG = SeeMoreFragmentNew.class.getSimpleName();
    /**
     * Page size sent with every request.
     */
    private final int NUMBER_VIDEO = 12;
    private final String INDEX_PAGE_DEFAULT = "1";

    @BindView(R.id.imgBack) ImageView mImgBack;
    @BindView(R.id.imgSearch) ImageView mImgSearch;
    @BindView(R.id.tvTitle) TextView mTvTitle;
    @BindView(R.id.editSearch) EditText mEditSearch;
    @BindView(R.id.gridView) GridViewWithHeaderAndFooter mGridView;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * mIdCategory is set only by setTitle and mIdUser by getIdUser; both go into every request.
     */
    private String mIdCategory;
    private String mIdUser;
    /**
     * mLoadMore is true only when a further page may be fetched and no page request is pending;
     * mIndexPage is the last page requested.
     */
    private boolean mLoadMore;
    private int mIndexPage;
    /**
     * The list the adapter shows; load-more appends to it in place.
     */
    private List<Object> mData;
    private ItemDataGridViewListAdapter mAdapter;
    /**
     * Both hold the host activity, cast in onAttach.
     */
    BaseInterfaceFragment.OpenFragment mOpenFragment;
    DraggablePanelChange.ChangeDataDraggablePanel changeDataDraggablePanel;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.fragment_see_more;
    }

    @Override
    protected void onInit(View view) {
        MainActivityNew.DrawerDisable();
        // Must run before setTitle, whose requestData sends mIdUser.
        getIdUser();
        mIndexPage = 1;
        mLoadMore = true;

        // The category code decides both the title and the first request.
        String category = getArguments().getString(UtilityKey.KEY_CATEGORY);
        setTitle(category);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.bright_pink);

        setListener();
        setGridViewHeaderAndFooter();

        // Below Lollipop the refresh layout is placed beneath the bar layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.barLayout);
        }
    }

    @OnClick(R.id.imgBack)
    public void clickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.imgSearch)
    public void searchClick() {
        // First tap shows an emptied search field in place of the title; second tap restores the
        // title and opens a search with the trimmed text, which may be empty.
        if (mEditSearch.getVisibility() == View.GONE) {
            mEditSearch.setText("");
            mTvTitle.setVisibility(View.GONE);
            mEditSearch.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mEditSearch.setVisibility(View.GONE);
            openSearch(mEditSearch.getText().toString().trim());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Same effect as a second tap on the search icon.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mTvTitle.setVisibility(View.VISIBLE);
            mEditSearch.setVisibility(View.GONE);
            openSearch(mEditSearch.getText().toString().trim());
        }
        // Every editor action is consumed, not only search.
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last visible cell reaches the item count; with 24 items and 9 visible
        // from index 15, 15 + 9 = 24 asks for the next page.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            if (mLoadMore) {
                // Advanced before the request; the error path of requestLoadMoreData steps it
                // back.
                mIndexPage++;
                requestLoadMoreData(mIndexPage + "");
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int numCol = mGridView.getNumColumns();
        // Reads the item one full row (numCol cells) past the clicked position; with 2 columns a
        // tap at position 3 reads item 5.
        VideoModel data = (VideoModel) parent.getItemAtPosition(position + numCol);
        Log.d(TAG, "onItemClick: " + data.getId());
        // The model is kept in UtilitySetGet and also handed to the host.
        UtilitySetGet.setmObj(data);

        // interface
        changeDataDraggablePanel.reloadDataListener(data);

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement both OpenFragment and ChangeDataDraggablePanel; a failed
            // cast of either rethrows a ClassCastException whose message names only
            // ChangeDataDraggablePanel.
            mOpenFragment = (BaseInterfaceFragment.OpenFragment) activity;
            changeDataDraggablePanel = (DraggablePanelChange.ChangeDataDraggablePanel) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ChangeDataDraggablePanel");
        }
    }

    private void openSearch(String keySearch) {
        // Sends this fragment's TAG, the key, an empty string and the current category id to the
        // host.
        mOpenFragment.openSearchListener(TAG, keySearch, "", mIdCategory);
    }

    private void getIdUser() {
        // A logged-out user is sent as "0"; a logged-in one uses the cached "idUser" value.
        boolean isLogin = UtilitySharedPreferences.sharedPreferencesBooleanGetCache(getActivity(), UtilitySharedPreferences.KEY_IS_LOGIN);
        if (!isLogin) {
            mIdUser = "0";
        } else {
            mIdUser = UtilitySharedPreferences.sharedPreferencesStringGetCacheDefaultNull(getActivity(), "idUser");
        }
    }

    private void setListener() {
        mEditSearch.setOnEditorActionListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets the spinner to scale in while travelling from 0 to 200 px from the top.
                mSwipeRefreshLayout.setProgressViewOffset(true, 0, 200);
                // The request is sent before the counters reset; its response replaces the adapter
                // with page 1, and the reset makes the next end-of-list scroll fetch page 2.
                requestData();
                mIndexPage = 1;
                mLoadMore = true;
            }
        });
    }

    private void setTitle(String category) {
        // Codes "2" to "6" each set a title and the category id and fetch page 1; any other code
        // sets neither and sends no request.
        switch (category) {
            case "2":
                mTvTitle.setText(R.string.category_comedy);
                mIdCategory = UtilityKey.ID_COMEDY;
                requestData();
                break;
            case "3":
                mTvTitle.setText(R.string.category_music);
                mIdCategory = UtilityKey.ID_MUSIC;
                requestData();
                break;
            case "4":
                mTvTitle.setText(R.string.category_game);
                mIdCategory = UtilityKey.ID_GAMES;
                requestData();
                break;
            case "5":
                mTvTitle.setText(R.string.category_vblogers);
                mIdCategory = UtilityKey.ID_VBLOGERS;
                requestData();
                break;
            case "6":
                mTvTitle.setText(R.string.category_tv_show);
                mIdCategory = UtilityKey.ID_TVSHOW;
                requestData();
                break;
            default:
                break;
        }
    }

    private void enabledGridView(boolean isEnabled) {
        if (isEnabled) {
            mGridView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        } else {
            mGridView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter(List<Object> list) {
        // Replaces mData with the new list, so later appends go to the list this adapter shows.
        mData = list;
        mAdapter = new ItemDataGridViewListAdapter(getActivity(), R.layout.adapter_single_see_more_item, list);
        mGridView.setAdapter(mAdapter);
        gridViewListener();
    }

    private void gridViewListener() {
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);
        // Long-press selection: CHOICE_MODE_MULTIPLE_MODAL starts an action mode driven by
        // MultiChoiceModeListener.
        mGridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        mGridView.setMultiChoiceModeListener(new MultiChoiceModeListener());

    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void setGridViewHeaderAndFooter() {
        LayoutInflater li = LayoutInflater.from(getActivity());
        View header;
        // The padding header is used below Lollipop, the regular grid header otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            header = li.inflate(R.layout.layout_header_padding, null, false);
        } else {
            header = li.inflate(R.layout.layout_grid_view_header, null, false);
        }

        View footer = li.inflate(R.layout.layout_grid_view_footer, null, false);
        mGridView.addHeaderView(header);
        mGridView.addFooterView(footer);
    }

    /**
     * Always fetches page 1 for the current user and category.
     */
    private void requestData() {
        Log.d(TAG, "requestData: ");
        CategorySeeMoreRequest.getDataByCategory(mIdUser, mIdCategory, INDEX_PAGE_DEFAULT, String.valueOf(NUMBER_VIDEO),
                new OnResponseStringListener() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: " + response);
                        // A screen left in the meantime takes no answer.
                        if (getActivity() == null) return;
                        List<Object> hits = CategorySeeMoreResponse.convertData(response);
                        // The new adapter replaces any paged results; mIndexPage and mLoadMore are
                        // not reset here, onRefresh does that.
                        setAdapter(hits);
                        enabledGridView(true);
                        // Stops the spinner whether this call came from a refresh or from
                        // setTitle.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A short first page only refreshes the grid; load-more stays on, so
                        // reaching the end still asks for page 2.
                        if (hits.size() < NUMBER_VIDEO) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Log.e(TAG, "onError: " + error);
                        if (getActivity() == null) return;
                        // Failure keeps the current grid; it only ends the spinner and shows a
                        // toast.
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toasty.error(getActivity(), getString(R.string.connect_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Appends the requested page to mData in place. With 12 per page, after page 1 (12 rows) and a
     * page 2 of 5, the grid holds 17 rows and load-more stays on. An empty page leaves load-more
     * off. On error the flag and the page are restored so a later scroll asks for that page again.
     */
    private void requestLoadMoreData(String indexPage) {
        Log.d(TAG, "requestLoadMoreData:");
        // Off while the request is pending, so further scroll events start no second fetch.
        mLoadMore = false;
        CategorySeeMoreRequest.getDataByCategory(mIdUser, mIdCategory, indexPage, String.valueOf(NUMBER_VIDEO),
                new OnResponseStringListener() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: " + response);
                        List<Object> dataList = CategorySeeMoreResponse.convertData(response);
                        if (dataList.size() > 0) {
                            for (Object obj : dataList) {
                                mData.add(obj);
                                // The adapter is notified after each appended item.
                                mAdapter.notifyDataSetChanged();
                            }
                            mLoadMore = true;
                        }
                        // A short page only notifies again; whether load-more resumes was decided
                        // by the emptiness check above.
                        if (dataList.size() < NUMBER_VIDEO) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        mLoadMore = true;
                        // Undoes the increment from onScroll so mIndexPage again names the last
                        // page received.
                        mIndexPage--;
                        Log.e(TAG, "onError: " + error);
                        if (getActivity() == null) return;
                        Toasty.error(getActivity(), getString(R.string.connect_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    // for multi selection item
    public class MultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {

        /**
         * Returning true lets the action mode start; its title and subtitle are fixed text.
         */
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.setTitle("Select Items");
            mode.setSubtitle("One item selected");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            // Each check or uncheck shows two toasts: the current checked count and the toggled
            // position.
            int selectCount = mGridView.getCheckedItemCount();
            Toast.makeText(getActivity(), "selectCount " + selectCount, Toast.LENGTH_SHORT).show();
            Toast.makeText(getActivity(), "Selected: " + position, Toast.LENGTH_SHORT).show();
        }
    }

}
