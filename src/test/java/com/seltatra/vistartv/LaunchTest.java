/*
 * Checks the start-up path. SplashActivity finishes at once and forwards to WelcomeActivity or
 * MainActivityNew depending on the KEY_INTRODUCE preference. The walkthrough turns through three
 * pages and sets that preference when it finishes. The main screen builds its drawer items and
 * tabs and keeps its draggable panel hidden.
 */
package com.seltatra.vistartv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.os.Looper;
import android.view.View;

import com.seltatra.vistartv.fragments.DetailFragmentNew;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher routes by the introduction flag, and the walkthrough pages and begins.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    /**
     * Builds a fresh splash on each call and returns the intent it started. The splash must
     * already be finishing, since its only job is to route.
     */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsWalkthroughThenLaterLaunchesGoToMain() {
        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());

        // Setting KEY_INTRODUCE by hand does what the walkthrough's finish button does, so the
        // second launch skips the walkthrough.
        UtilitySharedPreferences.sharedPreferencesBooleanSetCache(RuntimeEnvironment.getApplication(),
                UtilitySharedPreferences.KEY_INTRODUCE, true);
        assertEquals(MainActivityNew.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void walkthroughTurnsPagesAndBeginStoresTheFlag() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        String first = welcome.mTxtContent.getText().toString();
        // Each tap on next moves one page and changes mTxtContent. On page index 2 the next button
        // is gone, which leaves mFinishBtn as the way out.
        Service.click(welcome.mNextBtn);
        assertEquals(1, welcome.mViewPager.getCurrentItem());
        assertTrue(!first.equals(welcome.mTxtContent.getText().toString()));
        Service.click(welcome.mNextBtn);
        assertEquals(2, welcome.mViewPager.getCurrentItem());
        assertEquals(View.GONE, welcome.mNextBtn.getVisibility());

        Service.click(welcome.mFinishBtn);
        assertTrue(UtilitySharedPreferences.sharedPreferencesBooleanGetCache(welcome,
                UtilitySharedPreferences.KEY_INTRODUCE));
        assertEquals(MainActivityNew.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void mainScreenBuildsDrawerTabsAndPanel() {
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Drains posted work so the drawer list and the tabs are filled before anything is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // mItemsNavigation and DetailFragmentNew.mActivity are static, so these values come from
        // the main screen built most recently; item 1 is the one marked selected at start.
        assertEquals(10, MainActivityNew.mItemsNavigation.size());
        assertTrue(MainActivityNew.mItemsNavigation.get(1).isSelected());
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Brands", tabs.getTabAt(2).getText().toString());
        assertEquals(main, DetailFragmentNew.mActivity);
        assertEquals(View.GONE, main.mDraggablePanel.getVisibility());
    }
}
