/*
 * Shows video search results in a grid, filtered by a key, a user id and a category id read from
 * the fragment's arguments. onInit fills the search field and fires the first search at once. The
 * search icon and the keyboard's search action re-read the trimmed field and search again from
 * page 1. Scrolling to the end fetches further pages of 12 and appends them to the same list;
 * mLoadMore keeps page requests from overlapping and mIndexPage tracks the last page asked for. A
 * tapped item is stored through UtilitySetGet and handed to the host activity's
 * ChangeDataDraggablePanel.
 */
package com.seltatra.vistartv.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.ItemDataGridViewListAdapter;
import com.seltatra.vistartv.conn.requests.VideoRequest;
import com.seltatra.vistartv.conn.responses.CategorySeeMoreResponse;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilityKey;
import com.seltatra.vistartv.utility.UtilityMethod;
import com.seltatra.vistartv.utility.UtilitySetGet;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.List;

public class SearchFragment extends BaseFragment implements AbsListView.OnScrollListener, AdapterView
        .OnItemClickListener, TextView.OnEditorActionListener {

    private final String TAG = SearchFragment.class.getSimpleName();
    /**
     * Page size sent with every request; searchRequest also compares the first page's length
     * against it.
     */
    private final int NUMBER_VIDEO = 12;
    private final String INDEX_PAGE_DEFAULT = "1";

    @BindView(R.id.imgBack) ImageView mImgBack;
    @BindView(R.id.editSearch) EditText mEditSearch;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.gridView) GridViewWithHeaderAndFooter mGridView;
    @BindView(R.id.tvTitle) TextView mTvTitle;
    @BindView(R.id.imgSearch) ImageView mImgSearch;

    /**
     * Search criteria set from the arguments in getDataBundle; mKeySearch is overwritten from the
     * field by each new search.
     */
    private String mKeySearch;
    private String mIdUserSearch;
    private String mIdCategorySearch;

    /**
     * mLoadMore is true only while another page may be fetched and no page request is pending;
     * mIndexPage is the last page requested.
     */
    private boolean mLoadMore;
    private int mIndexPage;
    /**
     * The same list the adapter shows, so appending to it and notifying the adapter grows the
     * grid.
     */
    private List<Object> mData;
    private ItemDataGridViewListAdapter mAdapter;


    // interface
    DraggablePanelChange.ChangeDataDraggablePanel mChangeDataDraggablePanel;


    @Override
    protected int onGetContentViewResource() {
        return R.layout.fragment_search;
    }

    @Override
    protected void onInit(View view) {
        // Paging starts at page 1 with load-more on, but the scroll listener is attached only once
        // an adapter is set.
        mIndexPage = 1;
        mLoadMore = true;

        configActionBar();
        // Arguments must be read before searchRequest, which sends mKeySearch and the two ids.
        getDataBundle();
        setListener();
        // Header and footer are added here, before any search response sets an adapter.
        setGridViewHeaderAndFooter();

        // Below Lollipop the grid is laid out beneath the bar layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGridView.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.barLayout);
        }

        searchRequest();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement ChangeDataDraggablePanel; otherwise attaching fails
            // with a ClassCastException naming the activity.
            mChangeDataDraggablePanel = (DraggablePanelChange.ChangeDataDraggablePanel) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ChangeDataDraggablePanel");
        }
    }

    private void configActionBar() {
        // The shared bar shows the editable search field in place of the title.
        mTvTitle.setVisibility(View.GONE);
        mEditSearch.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.imgBack)
    public void clickBack(){
        getActivity().onBackPressed();
    }

    @OnClick(R.id.imgSearch)
    public void searchClick(){
        // Trimmed, so surrounding spaces never reach the request.
        mKeySearch = mEditSearch.getText().toString().trim();
        searchRequest();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            mKeySearch = mEditSearch.getText().toString().trim();
            searchRequest();
        }
        // Returns true for every action, so all editor actions are consumed, not only search.
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True once the last visible cell reaches the item count; with 20 items and 8 visible from
        // index 12, 12 + 8 = 20 triggers a fetch.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            if (mLoadMore) {
                // The page is advanced before the request; requestLoadMoreData steps it back on
                // error.
                mIndexPage++;
                requestLoadMoreData();
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int numCol = mGridView.getNumColumns();
        // Reads the item one full row (numCol cells) past the clicked position; with 3 columns a
        // tap at position 4 reads item 7.
        VideoModel data = (VideoModel) parent.getItemAtPosition(position + numCol);
        Log.d(TAG, "onItemClick: " + data.getId());
        // The chosen model is kept in UtilitySetGet and also passed directly to the host.
        UtilitySetGet.setmObj(data);

        // interface
        mChangeDataDraggablePanel.reloadDataListener(data);

    }

    private void getDataBundle() {
        // The fragment must be created with an arguments bundle; a missing key leaves its field
        // null.
        mKeySearch = getArguments().getString(UtilityKey.KEY_BUNDLE_SEARCH);
        mIdUserSearch = getArguments().getString(UtilityKey.KEY_BUNDLE_ID_USER_SEARCH);
        mIdCategorySearch = getArguments().getString(UtilityKey.KEY_BUNDLE_ID_CATEGORY_SEARCH);
        mEditSearch.setText(mKeySearch);
    }

    private void setListener() {
        mEditSearch.setOnEditorActionListener(this);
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
     * Shows either the grid or the progress bar, never both.
     */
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
        mData = list;
        // A fresh adapter is built on every call, so the grid shows exactly the given list and
        // nothing from earlier pages.
        mAdapter = new ItemDataGridViewListAdapter(getActivity(), R.layout.adapter_single_see_more_item, list);
        mGridView.setAdapter(mAdapter);
        gridViewListener();
    }

    private void gridViewListener() {
        // The scroll listener is attached only here, so no load-more can start before the first
        // page arrives.
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);
    }

    /**
     * Always asks for page 1, replaces the adapter with the result and starts the page count and
     * load-more over, as for a new search. A first page shorter than
     * NUMBER_VIDEO (say 7 of 12) means there are no more results, so load-more is switched off.
     */
    private void searchRequest(){
        UtilityMethod.hideSoftKeyboard(getActivity());
        VideoRequest.searchVideo(mKeySearch, mIdUserSearch, mIdCategorySearch, INDEX_PAGE_DEFAULT, String.valueOf(NUMBER_VIDEO), new OnResponseStringListener() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                // A screen left in the meantime takes no answer.
                if (getActivity() == null) return;
                List<Object> dataList = CategorySeeMoreResponse.convertData(response);
                mIndexPage = 1;
                mLoadMore = true;
                setAdapter(dataList);
                enabledGridView(true);
                if (dataList.size() < NUMBER_VIDEO) {
                    mLoadMore = false;
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, "onError: " + error);
                if (getActivity() == null) return;
                // On failure the grid and progress bar stay as they were; only a toast is shown.
                Toasty.error(getActivity(), getString(R.string.connect_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Appends the next page to mData in place. Any non-empty page re-enables load-more, while an
     * empty page leaves it off. On error the flag and the page are restored so a later scroll asks
     * for the same page again.
     */
    private void requestLoadMoreData() {
        Log.d(TAG, "requestLoadMoreData:");
        // Turned off before sending so scroll events while the request is pending start no second
        // request.
        mLoadMore = false;
        VideoRequest.searchVideo(mKeySearch, mIdUserSearch, mIdCategorySearch, mIndexPage + "", String.valueOf(NUMBER_VIDEO), new OnResponseStringListener() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                List<Object> dataList = CategorySeeMoreResponse.convertData(response);
                if (dataList.size() > 0) {
                    for (Object obj : dataList) {
                        // The adapter over mData is notified after each appended object.
                        mData.add(obj);
                        mAdapter.notifyDataSetChanged();
                    }
                    mLoadMore = true;
                }
                // A short page only refreshes the grid again; whether load-more resumes was
                // decided by the emptiness check above.
                if (dataList.size() < NUMBER_VIDEO) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(VolleyError error) {
                mLoadMore = true;
                // Undoes the increment from onScroll so mIndexPage again names the last page
                // received.
                mIndexPage--;
                Log.e(TAG, "onError: " + error);
                if (getActivity() == null) return;
                Toasty.error(getActivity(), getString(R.string.connect_error), Toast.LENGTH_LONG).show();
            }
        });
    }

}
