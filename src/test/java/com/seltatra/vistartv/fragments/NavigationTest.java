/*
 * Drives MainActivityNew's navigation: logout for each login type, the highlight shared by drawer
 * entries, tabs and the bottom bar, and Back, which first minimizes the player panel and then
 * exits on a second press within 2 s. loggedIn writes the login state into shared preferences
 * before an activity is built, so the drawer header is filled from it. Highlight checks read
 * MainActivityNew's static mItemsNavigation and icon lists. These lists outlive a single activity,
 * which the last part of the highlight test relies on. The exit check replaces the JVM's
 * SecurityManager for one call and restores it in a finally block.
 */
package com.seltatra.vistartv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seltatra.vistartv.AccountTest;
import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.Service;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Logout, the drawer entries and the bottom bar, and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    /**
     * Writes KEY_IS_LOGIN as true, the login type and the idUser, name and avatar keys. Callers
     * must do this before the activity is built so the drawer header shows the user.
     */
    private static void loggedIn(String type) {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the application context so the values reach every activity built later in the same
        // test.
        UtilitySharedPreferences.sharedPreferencesBooleanSetCache(app, UtilitySharedPreferences.KEY_IS_LOGIN, true);
        UtilitySharedPreferences.sharedPreferencesStringSetCache(app, UtilitySharedPreferences.KEY_TYPE_LOGIN, type);
        UtilitySharedPreferences.sharedPreferencesStringSetCache(app, "idUser", "1");
        UtilitySharedPreferences.sharedPreferencesStringSetCache(app, "name", "Demo Viewer");
        UtilitySharedPreferences.sharedPreferencesStringSetCache(app, "avatar", "");
    }

    /**
     * Reads the same KEY_IS_LOGIN flag that loggedIn sets and logout is expected to clear.
     */
    private static boolean loginFlag(MainActivityNew main) {
        return UtilitySharedPreferences.sharedPreferencesBooleanGetCache(main, UtilitySharedPreferences.KEY_IS_LOGIN);
    }

    @Test
    public void logoutShowsTheLoginRowAgain() throws Exception {
        loggedIn("isLoginServer");
        MainActivityNew main = AccountTest.mainWithOpenDrawer();
        assertEquals("Demo Viewer", ((TextView) main.findViewById(R.id.txtName)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.llayoutLogin).getVisibility());
        main.findViewById(R.id.layoutLogout).performClick();
        // Runs work posted to the main looper by the click before the header is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llayoutLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llayoutNameUser).getVisibility());
        assertFalse(loginFlag(main));
    }

    @Test
    public void logoutByLoginType() throws Exception {
        // A Facebook login also signs out of the Facebook SDK, then resets the header.
        loggedIn("isLoginFb");
        // A fresh activity is built for each login type, so the header reflects the type just
        // written.
        MainActivityNew main = AccountTest.mainWithOpenDrawer();
        main.findViewById(R.id.layoutLogout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llayoutLogin).getVisibility());

        // An unknown type leaves the header as it was, but the flag is cleared all the same.
        loggedIn("isLoginSomewhere");
        main = AccountTest.mainWithOpenDrawer();
        main.findViewById(R.id.layoutLogout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The name row is still visible, so an unknown type skips the header reset. The following
        // assert shows that the login flag is cleared anyway.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llayoutNameUser).getVisibility());
        assertFalse(loginFlag(main));
    }

    /**
     * Scrolls first and idles so the entry's view holder is bound. After the click it advances the
     * clock 300 ms so work scheduled by the tap can run.
     */
    private static void tapEntry(MainActivityNew main, int position) {
        RecyclerView drawer = main.findViewById(R.id.navigation_drawer);
        drawer.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void assertHighlighted(int position) {
        // Checks entries 1 to 9 of the static list; entry 0 is not checked. Exactly the given
        // position must be selected and carry its active icon, and every other entry must carry
        // its normal icon.
        for (int i = 1; i <= 9; i++) {
            assertEquals(i == position, MainActivityNew.mItemsNavigation.get(i).isSelected());
            assertEquals(i == position ? MainActivityNew.mIconIdsActive.get(i) : MainActivityNew.mIconIdsNormal.get(i),
                    MainActivityNew.mItemsNavigation.get(i).getIcon());
        }
    }

    private static int textColor(MainActivityNew main, int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void drawerEntriesTabsAndBottomBarMoveTheHighlight() throws Exception {
        loggedIn("isLoginServer");
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Lets the player finish starting before any entry is tapped.
        PlayVideoTest.playerStarts();
        tapEntry(main, 3);
        assertHighlighted(3);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Entry 3 selects tab 1. Entry 4 pairs with tab 2, so drawer entries are two ahead of tab
        // indexes.
        assertEquals(1, tabs.getSelectedTabPosition());

        // Changing tab moves the drawer's highlight: tab 2 is entry 4.
        tabs.getTabAt(2).select();
        assertHighlighted(4);

        tapEntry(main, 5);
        assertHighlighted(5);
        // In the bottom bar, the selected item's label is white and the others are gray.
        assertEquals(Color.WHITE, textColor(main, R.id.tvDownload));
        assertEquals(Color.GRAY, textColor(main, R.id.tvHome));
        tapEntry(main, 7);
        assertEquals(Color.WHITE, textColor(main, R.id.tvSetting));
        assertEquals(Color.GRAY, textColor(main, R.id.tvDownload));
        tapEntry(main, 6);
        // Entry 6 swaps the content frame to WishListFragment. The wait is needed because the swap
        // is not immediate.
        Service.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe) instanceof WishListFragment);
        assertEquals(Color.WHITE, textColor(main, R.id.tvWishlist));

        // Bottom bar taps must move the drawer's highlight too: Home lights entry 1 and Setting
        // lights entry 7.
        Service.click(main.findViewById(R.id.layoutHome));
        assertHighlighted(1);
        assertEquals(Color.WHITE, textColor(main, R.id.tvHome));
        assertEquals(Color.GRAY, textColor(main, R.id.tvWishlist));
        Service.click(main.findViewById(R.id.layoutSetting));
        assertHighlighted(7);
        assertEquals(Color.WHITE, textColor(main, R.id.tvSetting));

        // Opened again while the process lives on, the new drawer has entry 1 alone lit, so a tab
        // change lights only its own entry.
        Robolectric.buildActivity(MainActivityNew.class).setup().get().<TabLayout>findViewById(R.id.tabs).getTabAt(2).select();
        assertHighlighted(4);
    }

    @Test
    public void backMinimizesThePanelAndTwiceOnTheVideoTabExits() throws Exception {
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        PlayVideoTest.playerStarts();
        // On a pushed screen with the player open, Back minimizes the player and goes back.
        GridScreensTest.tapFirstVideo(GridScreensTest.seeMoreComedy(main).mGridView);
        assertEquals(View.VISIBLE, main.mDraggablePanel.getVisibility());
        main.onBackPressed();
        // The player slides down frame by frame, as drawing would run it.
        for (int i = 0; i < 40 && !main.mDraggablePanel.isMinimized(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.mDraggablePanel.getChildAt(0).computeScroll();
        }
        assertTrue(main.mDraggablePanel.isMinimized());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe) instanceof HomeFragment);
        assertFalse(main.isFinishing());

        // On the home screen, the first Back only shows the press_again toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 2 s a single Back only warns again; a second one within 2 s exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Clears the earlier toast, so the next assert can only pass on a new warning.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again), ShadowToast.getTextOfLatestToast());
        // A checkExit that throws turns System.exit into a SecurityException, so the test JVM
        // keeps running. The empty checkPermission allows everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("Back twice did not exit");
        } catch (SecurityException exit) {
            // isFinishing is already true when exit is reached, so the activity was finished
            // before the process was asked to exit.
            assertTrue(main.isFinishing());
        } finally {
            // Restores the default so later tests can exit normally.
            System.setSecurityManager(null);
        }
    }
}
