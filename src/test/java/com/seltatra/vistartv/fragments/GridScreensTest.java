/*
 * Exercises the comedy row's see-more grid, and the search grid reached from home or from
 * see-more, both filled page by page as the grid is scrolled to its end. Each test starts from a
 * fresh main screen with the player running. Other fragment tests reuse the static helpers here.
 * The counts come from the service: comedy holds 12 videos after the first page and 14 after the
 * second.
 */
package com.seltatra.vistartv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;

import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.Service;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilitySetGet;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A home row's "see more" grid and the search grid, both paged on scroll.
 */
@RunWith(RobolectricTestRunner.class)
public class GridScreensTest {
    private MainActivityNew main;

    @Before
    public void setUp() throws Exception {
        Service.start();
        main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        PlayVideoTest.playerStarts();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(MainActivityNew main, Class<T> type) throws Exception {
        Service.waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe)));
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe);
    }

    /**
     * Counts only the items in the grid's own adapter, leaving out the header and footer rows the
     * wrapping adapter adds. It returns -1 while no adapter is set, so a wait for 0 cannot pass
     * before the first answer.
     */
    static int count(GridViewWithHeaderAndFooter grid) {
        return grid.getOriginalAdapter() == null ? -1 : grid.getOriginalAdapter().getCount();
    }

    /**
     * Selecting the last row of the wrapping adapter, footer included, scrolls to the end, and
     * reaching the end is what asks for the next page.
     */
    static void scrollToEnd(GridViewWithHeaderAndFooter grid) {
        grid.setSelection(grid.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid's first video cell; the header row comes before it. */
    public static void tapFirstVideo(GridViewWithHeaderAndFooter grid) {
        // The position equals the column count because the header fills a whole row: with 2
        // columns, position 2 is the first video.
        grid.performItemClick(null, grid.getNumColumns(), 0);
    }

    public static SeeMoreFragmentNew seeMoreComedy(MainActivityNew main) throws Exception {
        // Adapter position 2 of the home feed is the comedy row. Its see-more grid is returned
        // once 12 videos have arrived.
        HomeFeedTest.feed(main).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutSeeMore).performClick();
        SeeMoreFragmentNew seeMore = shown(main, SeeMoreFragmentNew.class);
        Service.waitFor(() -> count(seeMore.mGridView) == 12);
        return seeMore;
    }

    @Test
    public void seeMorePagesRefreshesPlaysAndSearchesItsCategory() throws Exception {
        SeeMoreFragmentNew seeMore = seeMoreComedy(main);
        assertEquals("Comedy", seeMore.mTvTitle.getText().toString());
        scrollToEnd(seeMore.mGridView);
        Service.waitFor(() -> count(seeMore.mGridView) == 14);

        // Keeping the old adapter lets the wait detect the refresh by the adapter being replaced,
        // then by the spinner stopping.
        ListAdapter before = seeMore.mGridView.getOriginalAdapter();
        HomeFeedTest.pullToRefresh(seeMore.mSwipeRefreshLayout);
        Service.waitFor(() -> seeMore.mGridView.getOriginalAdapter() != before && !seeMore.mSwipeRefreshLayout.isRefreshing());
        assertTrue(count(seeMore.mGridView) >= 12);

        VideoModel first = (VideoModel) seeMore.mGridView.getOriginalAdapter().getItem(0);
        tapFirstVideo(seeMore.mGridView);
        // Tapping a video stores it in UtilitySetGet, and the player is then expected to load that
        // video's Idvideo.
        assertEquals(first, UtilitySetGet.getmObj());
        PlayVideoTest.playerStarts();
        assertEquals(first.getIdVideo(), PlayVideoTest.loadedVideo(main));

        seeMore.mImgSearch.performClick();
        seeMore.mEditSearch.setText("sketch");
        seeMore.mEditSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchFragment search = shown(main, SearchFragment.class);
        // Two comedy videos say "sketch"; a music or game one would not count here.
        Service.waitFor(() -> count(search.mGridView) == 2);
    }

    @Test
    public void loadMoreAsksOncePerPage() throws Exception {
        SeeMoreFragmentNew seeMore = seeMoreComedy(main);
        int total = seeMore.mGridView.getAdapter().getCount();
        // An onScroll whose visible items reach the total count triggers load more. The second
        // call comes before the first answer has arrived.
        seeMore.onScroll(seeMore.mGridView, 0, total, total);
        seeMore.onScroll(seeMore.mGridView, 0, total, total);
        // The second call finds the first request pending and asks nothing.
        assertEquals(2, PlayVideoTest.field(seeMore, SeeMoreFragmentNew.class, "mIndexPage"));
        Service.waitFor(() -> count(seeMore.mGridView) == 14);
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        SeeMoreFragmentNew seeMore = seeMoreComedy(main);
        int total = seeMore.mGridView.getAdapter().getCount();
        Service.stopped(() -> {
            // While the service is stopped, the page request fails and shows connect_error. The
            // next scroll must ask for the same page again and bring the count to 14.
            seeMore.onScroll(seeMore.mGridView, 0, total, total);
            Service.waitFor(() -> main.getString(R.string.connect_error).equals(ShadowToast.getTextOfLatestToast()));
        });
        seeMore.onScroll(seeMore.mGridView, 0, total, total);
        Service.waitFor(() -> count(seeMore.mGridView) == 14);
    }

    @Test
    public void leavingBeforeTheAnswerComes() throws Exception {
        HomeFeedTest.feed(main);
        // Every request is held until the step ends and is then answered with status 500. The
        // see-more and search screens are both left before any answer, so the late failures reach
        // screens that are already gone.
        Service.heldAnswering(500, "", () -> {
            HomeFeedTest.feed(main).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutSeeMore).performClick();
            shown(main, SeeMoreFragmentNew.class);
            main.onBackPressed();
            HomeFragment home = shown(main, HomeFragment.class);
            home.mImgSearch.performClick();
            home.mEditSearch.setText("episode");
            home.mEditSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shown(main, SearchFragment.class);
            main.onBackPressed();
            shown(main, HomeFragment.class);
        });
    }

    @Test
    public void searchFromHomePagesAndSearchesAgain() throws Exception {
        HomeFragment home = shown(main, HomeFragment.class);
        home.mImgSearch.performClick();
        assertEquals(View.VISIBLE, home.mEditSearch.getVisibility());
        home.mEditSearch.setText("episode");
        home.mEditSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchFragment search = shown(main, SearchFragment.class);
        Service.waitFor(() -> count(search.mGridView) == 12);
        scrollToEnd(search.mGridView);
        // At least 24, because more pages may be fetched while the end stays in view.
        Service.waitFor(() -> count(search.mGridView) >= 24);

        search.mEditSearch.setText("JAZZ");
        search.mImgSearch.performClick();
        // The test expects "JAZZ" to match only Jazz Cafe, however the letters are cased.
        Service.waitFor(() -> count(search.mGridView) == 1);
        assertEquals("Jazz Cafe", ((VideoModel) search.mGridView.getOriginalAdapter().getItem(0)).getName());
        // After that short answer, a new search pages again from its first page.
        search.mEditSearch.setText("episode");
        search.mImgSearch.performClick();
        Service.waitFor(() -> count(search.mGridView) == 12);
        scrollToEnd(search.mGridView);
        Service.waitFor(() -> count(search.mGridView) >= 24);

        search.mEditSearch.setText("no such video");
        search.mEditSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match must leave an adapter with 0 items, as opposed to -1, the count
        // while no adapter is set.
        Service.waitFor(() -> count(search.mGridView) == 0);
    }
}
