/*
 * Robolectric tests that drive MainActivityNew's wish list against the test service, once logged
 * out and once logged in. A login is faked by writing the user id and login flag to shared
 * preferences before the activity is built. Helpers then pick the heart on the first cell of a
 * grid's second row and read which drawable it shows. Answers come back later than the clicks that
 * ask for them, so each check on a toast, an icon or the service's list first waits with
 * Service.waitFor or idles the main looper.
 */
package com.seltatra.vistartv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.ImageView;

import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.Service;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import java.time.Duration;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The wish list needs a login; its grid's hearts add and remove videos through the service.
 */
@RunWith(RobolectricTestRunner.class)
public class WishListTest {

    @Before
    public void setUp() throws Exception {
        // Before each test, sends a Type 0 wish-list update of video 3 for user 1, so counts of
        // user 1's wished videos start from a known state.
        Service.start();
        Service.ask("/mobile/UpdateWishList", "idUser=1&Idvideo=3&Type=0");
    }

    private static MainActivityNew launch(String idUser) {
        // A null id writes nothing, so the activity starts logged out. The preferences must be set
        // before the build below, which runs the activity through its setup lifecycle and reads
        // them there.
        if (idUser != null) {
            UtilitySharedPreferences.sharedPreferencesStringSetCache(RuntimeEnvironment.getApplication(), "idUser", idUser);
            UtilitySharedPreferences.sharedPreferencesBooleanSetCache(RuntimeEnvironment.getApplication(),
                    UtilitySharedPreferences.KEY_IS_LOGIN, true);
        }
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        PlayVideoTest.playerStarts();
        return main;
    }

    /** Lets the drawer's slide run, frame by frame, as drawing would; true once it rests open. */
    public static boolean drawerSettlesOpen() {
        // At most 40 rounds of 50 ms, so two seconds of looper time. computeScroll moves the
        // drawer's scroller one step, as each drawn frame would, and the loop stops as soon as the
        // drawer reports open.
        for (int i = 0; i < 40 && !MainActivityNew.mDrawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            MainActivityNew.mDrawerLayout.computeScroll();
        }
        // A last idle runs whatever the finished slide posted, before the open state is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        return MainActivityNew.mDrawerLayout.isDrawerOpen(GravityCompat.START);
    }

    private static View heart(GridViewWithHeaderAndFooter grid) throws Exception {
        // Waits for more children than columns, then takes the first cell of the second row: with
        // 2 columns it waits for 3 children and uses child 2.
        Service.waitFor(() -> grid.getChildCount() > grid.getNumColumns());
        return grid.getChildAt(grid.getNumColumns()).findViewById(R.id.imgLike);
    }

    private static int icon(View heart) {
        // The shadow's creation resource id is what the tests compare with the R.drawable heart
        // ids.
        return shadowOf(((ImageView) heart).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loggedOutTheWishListWarnsAndOpensTheDrawer() throws Exception {
        MainActivityNew main = launch(null);
        main.findViewById(R.id.layoutWachlist).performClick();
        // One second of looper time lets the click's toast be posted and the drawer start to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(main.getString(R.string.wish_list_request_login), ShadowToast.getTextOfLatestToast());
        assertTrue(drawerSettlesOpen());

        // A heart in a grid asks for a login too.
        heart(GridScreensTest.seeMoreComedy(main).mGridView).performClick();
        assertEquals(main.getString(R.string.wish_list_like_request), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartsAddAndRemoveAndTheListShowsThem() throws Exception {
        MainActivityNew main = launch("1");
        View heart = heart(GridScreensTest.seeMoreComedy(main).mGridView);
        assertEquals(R.drawable.ic_heart_normal, icon(heart));
        heart.performClick();
        // The icon changes only after the service answers, so the test waits for it rather than
        // asserting at once. The direct GetWishList call then confirms that the service stored one
        // entry.
        Service.waitFor(() -> icon(heart) == R.drawable.ic_heart_active);
        assertEquals(1, new org.json.JSONArray(Service.ask("/mobile/GetWishList", "idUser=1")).length());

        main.findViewById(R.id.layoutWachlist).performClick();
        WishListFragment wishList = GridScreensTest.shown(main, WishListFragment.class);
        // The list fragment loads its grid by itself, so the test waits until the grid holds
        // exactly the one wished video.
        Service.waitFor(() -> GridScreensTest.count(wishList.mGridView) == 1);
        View wished = heart(wishList.mGridView);
        assertEquals(R.drawable.ic_heart_active, icon(wished));
        wished.performClick();
        Service.waitFor(() -> icon(wished) == R.drawable.ic_heart_normal);
        // After the removal the service returns an empty JSON array.
        assertEquals("[]", Service.ask("/mobile/GetWishList", "idUser=1"));
    }

    @Test
    public void leavingBeforeTheListComes() throws Exception {
        MainActivityNew main = launch("1");
        // Back is pressed and HomeFragment is checked inside the block given to
        // Service.heldAnswering, whose answer is "[]".
        Service.heldAnswering(200, "[]", () -> {
            main.findViewById(R.id.layoutWachlist).performClick();
            GridScreensTest.shown(main, WishListFragment.class);
            main.onBackPressed();
            GridScreensTest.shown(main, HomeFragment.class);
        });
    }

    @Test
    public void emptyListWarnsAndARefusedHeartKeepsItsIcon() throws Exception {
        // A user the service does not know: its list is empty and its hearts are refused.
        MainActivityNew main = launch("99");
        main.findViewById(R.id.layoutWachlist).performClick();
        GridScreensTest.shown(main, WishListFragment.class);
        // User 99 gets the empty-list toast. Waiting on its text, rather than a fixed delay, copes
        // with however late the answer comes.
        Service.waitFor(() -> main.getString(R.string.wish_list_empty).equals(ShadowToast.getTextOfLatestToast()));

        // Lets the remaining queued looper work run for a second before switching to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.layoutHome).performClick();
        View heart = heart(GridScreensTest.seeMoreComedy(main).mGridView);
        heart.performClick();
        Service.waitFor(() -> main.getString(R.string.wish_list_failure).equals(ShadowToast.getTextOfLatestToast()));
        // The refused update leaves the heart on its normal drawable.
        assertEquals(R.drawable.ic_heart_normal, icon(heart));
    }
}
