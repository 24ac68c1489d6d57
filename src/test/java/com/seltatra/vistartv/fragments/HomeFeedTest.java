/*
 * Checks the home screen's video feed in a Robolectric-built MainActivityNew: the feed adapter
 * with its banner carousel at position 1 and five category rows at positions 2 to 6, the banner's
 * looping copies and timer, rebinding, an empty banner list, closing early, and refresh with its
 * failure toasts. Each test starts Service first and only then builds the activity, so the feed
 * request the activity sends at start has an answer. videoFragment and feed are static helpers
 * that PlayVideoTest also uses to reach the feed before tapping a video. Feed contents are
 * asserted against fixed counts: 14 comedy videos and 4 in each other row.
 */
package com.seltatra.vistartv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.Service;

import com.seltatra.vistartv.adapter.HomeVideoAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The home feed loads GetVideosIndex into the banner carousel and the five category rows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private MainActivityNew main;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, because building it sends the feed request.
        Service.start();
        main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
    }

    /**
     * Takes the first child fragment of the shown HomeFragment and casts it. This throws
     * ClassCastException if a different fragment comes first in the child manager.
     */
    static VideoFragment videoFragment(MainActivityNew main) throws Exception {
        HomeFragment home = GridScreensTest.shown(main, HomeFragment.class);
        return (VideoFragment) home.getChildFragmentManager().getFragments().get(0);
    }

    static RecyclerView feed(MainActivityNew main) throws Exception {
        VideoFragment video = videoFragment(main);
        // More than two bound children means the views at 1 (banner) and 2 (Comedy) exist, which
        // the tests reach with getChildAt. A set adapter alone does not mean anything is laid out
        // yet.
        Service.waitFor(() -> video.mRecyclerView.getAdapter() != null && video.mRecyclerView.getChildCount() > 2);
        return video.mRecyclerView;
    }

    @Test
    public void feedShowsBannersAndCategoryRows() throws Exception {
        RecyclerView feed = feed(main);
        // With the banner at 1 and category rows at 2 to 6, the count of 8 also holds positions 0
        // and 7.
        assertEquals(8, feed.getAdapter().getItemCount());
        ViewPager banner = feed.getChildAt(1).findViewById(R.id.viewPager);
        // Five banners padded with a copy at each end for looping, one dot each, on the first real one.
        assertEquals(7, banner.getAdapter().getCount());
        assertEquals(5, ((ViewGroup) feed.getChildAt(1).findViewById(R.id.layoutIndicates)).getChildCount());
        StringBuilder titles = new StringBuilder();
        // The expected item count for each row, in feed order: Comedy has 14 and the other four
        // rows have 4 each.
        int[] sizes = {14, 4, 4, 4, 4};
        for (int i = 2; i < 7; i++) {
            feed.scrollToPosition(i);
            // The condition is already true, so this call is only there to let work queued by
            // scrollToPosition run. Without it, findViewHolderForAdapterPosition can return null
            // for a row not yet laid out.
            Service.waitFor(() -> true);
            RecyclerView.ViewHolder row = feed.findViewHolderForAdapterPosition(i);
            titles.append(((TextView) row.itemView.findViewById(R.id.tvTitle)).getText()).append(',');
            assertEquals(sizes[i - 2], ((RecyclerView) row.itemView.findViewById(R.id.recyclerViewItem)).getAdapter().getItemCount());
        }
        assertEquals("Comedy,Music,Game,VBloggers,TV show,", titles.toString());
    }

    @Test
    public void bannerCopiesJumpToTheBannerTheyMirror() throws Exception {
        ViewPager banner = feed(main).getChildAt(1).findViewById(R.id.viewPager);
        ViewGroup dots = feed(main).getChildAt(1).findViewById(R.id.layoutIndicates);
        // Page 0 is the leading copy of the last real banner. Moving there must jump to page 5 and
        // light dot 4, because real page p uses dot p - 1.
        banner.setCurrentItem(0, false);
        Service.waitFor(() -> banner.getCurrentItem() == 5);
        assertEquals(R.drawable.indicator_selected_white, shadowOf(dots.getChildAt(4).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.indicator_unselected, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        // Page 6 is the trailing copy of the first banner, so it must jump to page 1 and light dot
        // 0.
        banner.setCurrentItem(6, false);
        Service.waitFor(() -> banner.getCurrentItem() == 1);
        assertEquals(R.drawable.indicator_selected_white, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void bannerTimerCyclesThroughEveryRealBanner() throws Exception {
        RecyclerView feed = feed(main);
        // Scrolls through positions 2 to 7 so that every row after the banner is bound before the
        // timer is checked.
        for (int i = 2; i < 8; i++) {
            // Binding the rows after the banner must not change what the timer cycles through.
            feed.scrollToPosition(i);
            Service.waitFor(() -> true);
        }
        feed.scrollToPosition(1);
        Service.waitFor(() -> true);
        ViewPager banner = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewPager);
        // The task is built directly on the adapter rather than scheduled, so each run() is one
        // tick that the test controls and that runs at once.
        HomeVideoAdapter.BannerTimerTask tick = ((HomeVideoAdapter) feed.getAdapter()).new BannerTimerTask(banner);
        // The first tick lands on the copy at 0, which jumps to the last banner; the timer itself
        // must then bring up every one of the 5 real banners, the last included.
        tick.run();
        Service.waitFor(() -> true);
        TreeSet<Integer> shown = new TreeSet<>();
        // Twelve ticks cover more than two rounds of the 5 real pages. The set must then hold
        // exactly 1 to 5, so neither copy page (0 or 6) is ever left current after a tick.
        for (int i = 0; i < 12; i++) {
            tick.run();
            Service.waitFor(() -> true);
            shown.add(banner.getCurrentItem());
        }
        assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3, 4, 5)), shown);
    }

    @Test
    public void aReboundBannerKeepsOnePageListener() throws Exception {
        RecyclerView feed = feed(main);
        ViewPager banner = feed.getChildAt(1).findViewById(R.id.viewPager);
        // Scrolling to the end and back makes the banner row rebind. assertSame then confirms that
        // the same ViewPager was reused, so a listener added on each bind would show up as a count
        // above 1.
        for (int i : new int[]{7, 0}) {
            feed.scrollToPosition(i);
            Service.waitFor(() -> true);
        }
        assertSame(banner, feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewPager));
        assertEquals(1, ((List<?>) PlayVideoTest.field(banner, ViewPager.class, "mOnPageChangeListeners")).size());
    }

    @Test
    public void anEmptyBannerListLeavesTheRows() throws Exception {
        VideoFragment video = videoFragment(main);
        RecyclerView.Adapter first = feed(main).getAdapter();
        // While this body runs, the feed is answered with six empty lists.
        Service.answering("{\"listBanner\":[],\"listComedy\":[],\"listMusic\":[],\"listGame\":[],"
                + "\"listVBloger\":[],\"listTVShow\":[]}", () -> {
            pullToRefresh(video.mSwipeRefreshLayout);
            // Waits for the adapter to change, not just to exist, because the refresh replaces the
            // adapter instead of updating the old one.
            Service.waitFor(() -> video.mRecyclerView.getAdapter() != first && video.mRecyclerView.getChildCount() > 2);
        });
        // An empty banner list must give a pager count of 0, with no copy pages added around
        // nothing. The Comedy row must still follow at position 2.
        assertEquals(0, ((ViewPager) video.mRecyclerView.getChildAt(1).findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("Comedy", ((TextView) video.mRecyclerView.getChildAt(2).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void closingBeforeTheFeedComes() throws Exception {
        // The reply is held back by 500 and is empty, so the activity is paused, stopped and
        // destroyed before the feed arrives. The test has no assert and passes only if nothing
        // throws when the late reply lands.
        Service.heldAnswering(500, "", () -> {
            ActivityController<MainActivityNew> closed = Robolectric.buildActivity(MainActivityNew.class).setup();
            VideoFragment video = videoFragment(closed.get());
            Service.waitFor(() -> video.getView() != null);
            closed.pause().stop().destroy();
        });
    }

    /**
     * Sets the refreshing state as the gesture would, then calls the private listener read by
     * reflection, because Robolectric performs no swipe.
     */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) PlayVideoTest.field(layout, SwipeRefreshLayout.class, "mListener")).onRefresh();
    }

    @Test
    public void refreshReloadsAndFailuresToast() throws Exception {
        VideoFragment video = videoFragment(main);
        feed(main);
        RecyclerView.Adapter first = video.mRecyclerView.getAdapter();
        pullToRefresh(video.mSwipeRefreshLayout);
        // A successful refresh must both install a new adapter and turn off the spinner.
        Service.waitFor(() -> video.mRecyclerView.getAdapter() != first && !video.mSwipeRefreshLayout.isRefreshing());

        // While the service is stopped, the refresh must end in the connect_error toast and clear
        // the spinner, so the layout is not left spinning.
        Service.stopped(() -> {
            pullToRefresh(video.mSwipeRefreshLayout);
            Service.waitFor(() -> main.getString(R.string.connect_error).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(video.mSwipeRefreshLayout.isRefreshing());
        });
        // Something other than the service answers with a page that is not JSON.
        Service.answering("<html>maintenance</html>", () -> {
            pullToRefresh(video.mSwipeRefreshLayout);
            // A body that does not parse as JSON leads to the data_is_empty toast rather than a
            // crash.
            Service.waitFor(() -> main.getString(R.string.data_is_empty).equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
