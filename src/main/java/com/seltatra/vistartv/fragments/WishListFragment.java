/*
 * Shows the signed-in user's wish list in a grid with a header and a footer. onInit sets the
 * paging state, listeners and header views, then calls requestData, which reads the cached user id
 * and either warns, when there is none, or asks the server and fills a new adapter with the
 * converted items. Swipe refresh repeats requestData. The toolbar opens the navigation drawer, the
 * search icon toggles a search field, and a search action hands the trimmed text to the host
 * through OpenFragment. Item taps store the VideoModel in UtilitySetGet and pass it to
 * ChangeDataDraggablePanel, so onAttach throws unless the host implements both interfaces. A
 * page-wise loader reads 12 entries at a time from a locally stored wish list and appends the
 * server results to the grid's data.
 */
package com.seltatra.vistartv.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import butterknife.OnTouch;

import com.android.volley.VolleyError;
import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.adapter.ItemDataGridViewListAdapter;
import com.seltatra.vistartv.conn.requests.WishListRequest;
import com.seltatra.vistartv.conn.responses.WishListResponse;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilityMethod;
import com.seltatra.vistartv.utility.UtilitySetGet;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.List;

import org.json.JSONArray;

public class WishListFragment extends BaseFragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    /**
     * Also passed to the host as the source name when a search is opened.
     */
    private final String TAG = WishListFragment.class.getSimpleName();
    @BindView(R.id.gridView) GridViewWithHeaderAndFooter mGridView;
    @BindView(R.id.editSearch) EditText mEditSearch;
    @BindView(R.id.imgSearch) ImageView mImgSearch;
    @BindView(R.id.imgLogo) ImageView mImgLogo;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Both host callbacks are assigned in onAttach from the activity.
     */
    DraggablePanelChange.ChangeDataDraggablePanel changeDataDraggablePanel;
    BaseInterfaceFragment.OpenFragment mOpenFragment;
    private int mIndexPage;
    /**
     * Same list object the adapter holds, so items appended here show after notifyDataSetChanged.
     */
    private List<Object> mData;
    private ItemDataGridViewListAdapter mAdapter;
    /**
     * True after init. It is cleared when a load-more starts and set again only after a full page
     * arrives.
     */
    private boolean mLoadMore;
    /**
     * Refreshed from the cache on each requestData, may be null, and is passed on with searches.
     */
    private String mIdUser;

    private JSONArray mJsonArrayWishList;

    @Override
    protected int onGetContentViewResource() {
        return R.layout.fragment_wishlist;
    }

    @Override
    protected void onInit(View view) {
        MainActivityNew.DrawerEnable();
        mIndexPage = 1;
        mLoadMore = true;
        mSwipeRefreshLayout.setColorSchemeResources(R.color.bright_pink);
        setListener();
        setGridViewHeaderAndFooter();

        // Both branches request data. Before Lollipop the refresh layout is also placed below the
        // bar layout, which requires its layout params to be a RelativeLayout's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestData();
        } else {
            ((RelativeLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.barLayout);
            requestData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @OnClick(R.id.imgSearch)
    public void searchClick() {
        // The field's visibility picks the direction. Opening clears old text and shows the close
        // icon, and closing restores the logo and search icon and hides the keyboard.
        if (mEditSearch.getVisibility() == View.GONE) {
            mEditSearch.setText("");
            mImgLogo.setVisibility(View.GONE);
            mEditSearch.setVisibility(View.VISIBLE);
            mImgSearch.setImageResource(R.drawable.ic_close_bar);
        } else {
            mImgSearch.setImageResource(R.drawable.ic_search);
            mImgLogo.setVisibility(View.VISIBLE);
            mEditSearch.setVisibility(View.GONE);
            UtilityMethod.hideSoftKeyboard(getActivity());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action opens a search, but true is returned for every action, so all
        // editor actions are consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mImgLogo.setVisibility(View.VISIBLE);
            mEditSearch.setVisibility(View.GONE);
            openSearch(mEditSearch.getText().toString().trim());
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int numberColumns = mGridView.getNumColumns();
        // The item is read at position plus the column count. For example, with 2 columns a tap at
        // position 3 reads index 5.
        VideoModel videoModel = (VideoModel) adapterView.getItemAtPosition(position + numberColumns);
        UtilitySetGet.setmObj(videoModel);
        changeDataDraggablePanel.reloadDataListener(videoModel);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failure in either cast is rethrown as a ClassCastException naming the host
            // activity.
            mOpenFragment = (BaseInterfaceFragment.OpenFragment) activity;
            changeDataDraggablePanel = (DraggablePanelChange.ChangeDataDraggablePanel) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ChangeDataDraggablePanel");
        }
    }

    @OnClick(R.id.toolbar)
    public void toolBarClick() {
        // The drawer is a static field on the activity and may be null, in which case nothing
        // happens.
        if (MainActivityNew.mDrawerLayout != null) {
            MainActivityNew.mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @OnTouch(R.id.toolbar)
    public boolean toolBarTouch() {
        if (MainActivityNew.mDrawerLayout != null) {
            MainActivityNew.mDrawerLayout.openDrawer(GravityCompat.START);
        }
        // Returning true consumes the touch, so the drawer opens on touch as well as on click.
        return true;
    }

    public void pushFragment(Fragment fragment, String fragmentBack) {
        // A null fragment is ignored. Otherwise the content frame is replaced and the change is
        // put on the back stack under fragmentBack.
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.nav_contentframe, fragment)
                    .addToBackStack(fragmentBack)
                    .commit();
        }
    }

    private void setListener() {
        mEditSearch.setOnEditorActionListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Moves the refresh spinner to slide from offset 0 down to 200.
                mSwipeRefreshLayout.setProgressViewOffset(true, 0, 200);
                requestData();
            }
        });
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

    private void setAdapter(List<Object> data) {
        mData = data;
        // Click and scroll listeners are registered only after the grid has data.
        mAdapter = new ItemDataGridViewListAdapter(getActivity(), R.layout.adapter_single_see_more_item, data);
        mGridView.setAdapter(mAdapter);
        gridViewListener();
    }

    private void openSearch(String keySeach) {
        // The last argument is always an empty string here.
        mOpenFragment.openSearchListener(TAG, keySeach, mIdUser, "");
    }

    private void gridViewListener() {
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);
    }

    @SuppressLint("InflateParams")
    private void setGridViewHeaderAndFooter() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View headerView;
        // Before Lollipop a padding header is used. From Lollipop on, the grid header layout is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            headerView = inflater.inflate(R.layout.layout_header_padding, null, false);
        } else {
            headerView = inflater.inflate(R.layout.layout_grid_view_header, null, false);
        }
        View footerView = inflater.inflate(R.layout.layout_grid_view_footer, null, false);
        // Header and footer are added once, from onInit, before any adapter is set.
        mGridView.addHeaderView(headerView);
        mGridView.addFooterView(footerView);
    }

    private void requestData() {
        Log.d(TAG, "requestData: ");
        // Reads the cached value under the "idUser" key; the name of the method indicates null
        // when absent, which the next check depends on.
        mIdUser = UtilitySharedPreferences.sharedPreferencesStringGetCacheDefaultNull(getActivity(), "idUser");
        // Without a cached user id no request is made. The warning is shown, the grid is made
        // visible empty and a refresh ends.
        if (mIdUser == null) {
            Toasty.warning(getActivity(), getString(R.string.wish_list_empty), Toast.LENGTH_LONG).show();
            enabledGridView(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            WishListRequest.getDataWishList(mIdUser, new OnResponseStringListener() {
                @Override
                public void onResponse(String data) {
                    Log.d(TAG, "onResponse: " + data);
                    // A screen left in the meantime takes no answer.
                    if (getActivity() == null) return;
                    // An empty result only warns and leaves any earlier adapter on the grid. A
                    // non-empty one replaces the adapter.
                    List<Object> objects = WishListResponse.convertData(data);
                    // The grid is shown whether or not items came back, hiding the progress bar.
                    enabledGridView(true);
                    if (objects.size() == 0) {
                        Toasty.warning(getActivity(), getString(R.string.wish_list_empty), Toast.LENGTH_LONG).show();
                    } else {
                        setAdapter(objects);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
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
    }

    /**
     * Bounds of the current slice of the local wish list, starting at 0 and 12 and moving up by
     * NUMBER_VIDEO after each full page.
     */
    private int INDEX_START = 0;
    private final int NUMBER_VIDEO = 12;
    private int INDEX_END = NUMBER_VIDEO;

    private void requestLoadMoreData() {
        Log.d(TAG, "requestLoadMoreData:");
        // Cleared before the request. An empty slice or an error leaves it false, which stops
        // further load-more calls.
        mLoadMore = false;
        mJsonArrayWishList = UtilitySharedPreferences.wishListGet(getActivity(), INDEX_START, INDEX_END);
        if (mJsonArrayWishList.length() <= 0) {
            Toasty.warning(getActivity(), getString(R.string.end_load_more), Toast.LENGTH_LONG).show();
        } else {
            // The slice is sent as JSON text in the parameter that requestData fills with the user
            // id.
            WishListRequest.getDataWishList(mJsonArrayWishList.toString(), new OnResponseStringListener() {
                @Override
                public void onResponse(String data) {
                    Log.d(TAG, "onResponse: " + data);
                    // Unlike the other handlers, this one does not check getActivity() before
                    // using the answer.
                    List<Object> objects = WishListResponse.convertData(data);
                    if (objects.size() > 0) {
                        for (Object object : objects) {
                            // Items are added to mData, which is the adapter's own list, and the
                            // adapter is notified after each one.
                            mData.add(object);
                            mAdapter.notifyDataSetChanged();
                        }
                        mLoadMore = true;
                    }
                    // Only a full page moves the window forward. For example, 12 items move it
                    // from 0 to 12 up to 12 to 24, while 5 items end loading.
                    if (objects.size() < NUMBER_VIDEO) {
                        mLoadMore = false;
                    } else {
                        mLoadMore = true;
                        INDEX_START = INDEX_END;
                        INDEX_END = INDEX_END + NUMBER_VIDEO;
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    Log.e(TAG, "onError: " + error);
                    if (getActivity() == null) return;
                    Toasty.error(getActivity(), getString(R.string.connect_error), Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
