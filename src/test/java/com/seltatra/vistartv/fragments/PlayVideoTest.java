/*
 * Plays videos tapped in the home feed and checks the draggable player panel, the detail list held
 * in DetailFragmentNew's static fields, paging of related videos, the share and subscribe intents,
 * auto-play, and resuming a saved position. The field helper reads private fields by reflection.
 * player and loadedVideo use it to reach MainActivityNew's mYouTubePlayer and the video id last
 * loaded into it. The detail list's state is static, so playFromFeed clears mAdapter before each
 * tap and then waits for a list headed by the tapped video. Any leftover list from an earlier tap
 * therefore cannot satisfy the wait.
 */
package com.seltatra.vistartv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;
import com.seltatra.vistartv.MainActivityNew;
import com.seltatra.vistartv.R;
import com.seltatra.vistartv.Service;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilitySharedPreferences;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A tapped video opens the panel, the player gets it and the detail list shows it and its
 * related videos.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    private MainActivityNew main;

    @Before
    public void setUp() throws Exception {
        Service.start();
        main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Each test starts with the player initialized, because tapping a video before that would
        // not load it.
        playerStarts();
    }

    /** The player stand-in answers its initialization a moment later. */
    public static void playerStarts() {
        // Advances the main looper's clock by one second so the player's initialization answer is
        // delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Looks the field up on the given type rather than on the owner's runtime class, so fields
     * declared in a superclass can be read. An absent name throws NoSuchFieldException.
     */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static YouTubePlayer player(MainActivityNew main) throws Exception {
        return (YouTubePlayer) field(main, MainActivityNew.class, "mYouTubePlayer");
    }

    static String loadedVideo(MainActivityNew main) throws Exception {
        YouTubePlayer player = player(main);
        // Uses the runtime class, since mVideoId is declared on the concrete player and not on the
        // YouTubePlayer interface.
        return (String) field(player, player.getClass(), "mVideoId");
    }

    /** Taps video `index` of the comedy row and waits for the detail list. */
    static void playFromFeed(MainActivityNew main, int index) throws Exception {
        RecyclerView feed = HomeFeedTest.feed(main);
        RecyclerView row = feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recyclerViewItem);
        // Cleared so the wait below cannot pass on the adapter left by an earlier tap.
        DetailFragmentNew.mAdapter = null;
        row.getChildAt(index).performClick();
        // The id is built from the index: index 1 gives "vid00000002". The wait needs more than
        // one item, so the related videos have arrived and not only the tapped video.
        Service.waitFor(() -> DetailFragmentNew.mAdapter != null && DetailFragmentNew.mListDataAdapter.size() > 1
                && ((VideoModel) DetailFragmentNew.mListDataAdapter.get(0)).getIdVideo().equals(
                String.format("vid%08d", index + 1)));
        playerStarts();
    }

    @Test
    public void tappedVideoPlaysWithItsRelatedList() throws Exception {
        playFromFeed(main, 0);
        assertEquals(View.VISIBLE, main.mDraggablePanel.getVisibility());
        assertEquals("vid00000001", loadedVideo(main));
        // The video itself heads the list, then a full page of 12 related comedy videos.
        assertEquals(13, DetailFragmentNew.mListDataAdapter.size());
    }

    static RecyclerView detailList(MainActivityNew main) {
        return (RecyclerView) DetailFragmentNew.mActivity.findViewById(R.id.draggablePanel).findViewById(R.id.recyclerView);
    }

    @Test
    public void scrollingLoadsPageTwoAndRelatedVideoPlays() throws Exception {
        playFromFeed(main, 0);
        RecyclerView list = detailList(main);
        // A scroll far past the end reaches the last row, which triggers the next page. The two
        // idle seconds let that request go out.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Page 2 of the 13 other comedy videos holds the last one.
        Service.waitFor(() -> DetailFragmentNew.mListDataAdapter.size() == 14);

        // The first related video is taken before the list is rebuilt, so it can be compared by
        // identity afterward.
        VideoModel related = (VideoModel) DetailFragmentNew.mListDataAdapter.get(1);
        list.scrollToPosition(0);
        Service.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The player must load the related video right after the click. The list is then rebuilt
        // around it: that video first, then a fresh first page of 12.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(related.getIdVideo(), loadedVideo(main));
        Service.waitFor(() -> DetailFragmentNew.mListDataAdapter.size() == 13
                && DetailFragmentNew.mListDataAdapter.get(0) == related);
    }

    /**
     * Scrolls back to the top and waits for the bind, because the controls the tests tap live in
     * the list's first item.
     */
    static View header(MainActivityNew main) throws Exception {
        RecyclerView list = detailList(main);
        list.scrollToPosition(0);
        Service.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void shareAndSubscribeStartTheirIntents() throws Exception {
        playFromFeed(main, 1);
        header(main).findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose EXTRA_TEXT is the watch URL built from the video
        // id.
        assertEquals("https://www.youtube.com/watch?v=vid00000002",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        header(main).findViewById(R.id.layoutSubcribe).performClick();
        Intent youtube = shadowOf(main).getNextStartedActivity();
        // Subscribe targets the YouTube app package directly with the same watch URL.
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals("https://www.youtube.com/watch?v=vid00000002", youtube.getDataString());
        // Like, unlike and download are no subscribe taps: none of them opens anything.
        for (int id : new int[]{R.id.tvLike, R.id.tvUnlike, R.id.imgDownload}) {
            header(main).findViewById(id).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        // Without the YouTube app nothing answers the intent: a toast asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        header(main).findViewById(R.id.layoutSubcribe).performClick();
        assertEquals(main.getString(R.string.please_instal_youtube_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoPlayIsStoredAndPlaysTheNextVideoAtTheEnd() throws Exception {
        playFromFeed(main, 0);
        ((SwitchCompat) header(main).findViewById(R.id.tgbPlay)).setChecked(true);
        // Turning the switch on stores KEY_AUTO_PLAY in shared preferences straight away.
        assertTrue(UtilitySharedPreferences.sharedPreferencesBooleanGetCache(main, UtilitySharedPreferences.KEY_AUTO_PLAY));
        VideoModel next = (VideoModel) DetailFragmentNew.mListDataAdapter.get(1);

        YouTubePlayer player = player(main);
        YouTubePlayer.PlayerStateChangeListener state =
                (YouTubePlayer.PlayerStateChangeListener) field(player, player.getClass(), "mStateListener");
        // Calls the private state listener directly, as the player would when a video ends.
        state.onVideoEnded();
        assertEquals(next.getIdVideo(), loadedVideo(main));
        // With auto-play on, the next video is loaded and also moved to the head of the list.
        assertEquals(next, DetailFragmentNew.mListDataAdapter.get(0));

        // Ends past the last related video leave the last one playing.
        int size = DetailFragmentNew.mListDataAdapter.size();
        VideoModel last = (VideoModel) DetailFragmentNew.mListDataAdapter.get(size - 1);
        // One end event per list item is more than the videos after the head, so the loop runs
        // past the end of the list.
        for (int i = 0; i < size; i++) {
            state.onVideoEnded();
        }
        assertEquals(last.getIdVideo(), loadedVideo(main));
    }

    @Test
    public void savedPositionAsksToResumeAndLeavingSavesIt() throws Exception {
        // idUser is set and a new activity is built, because the position is only saved and
        // fetched for a known user.
        UtilitySharedPreferences.sharedPreferencesStringSetCache(main, "idUser", "1");
        main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        playerStarts();
        playFromFeed(main, 1);
        // Loading at 83500 gives the player a current time to save.
        player(main).loadVideo("vid00000002", 83500);
        main.mDraggablePanel.minimize();
        // Minimizing sends the current time. Service.ask reads it back for idUser 1 and video 2,
        // the id of the video tapped at index 1.
        Service.waitFor(() -> Service.ask("/Mobile/GetCurrentTimeVideo", "idUser=1&Idvideo=2").equals("83500"));

        // Playing it again: the position saved on minimizing arrives before the player, which then asks.
        DetailFragmentNew.mAdapter = null;
        RecyclerView row = HomeFeedTest.feed(main).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recyclerViewItem);
        row.getChildAt(1).performClick();
        // The saved time must reach mCurrentTime before playerStarts finishes initializing the
        // player. Only then does the player find a position and ask about resuming.
        Service.waitFor(() -> Integer.valueOf(83500).equals(field(main, MainActivityNew.class, "mCurrentTime")));
        playerStarts();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.question_current_time_video), shadowOf(dialog).getMessage().toString());
        // Accepting the dialog must seek the player to the saved 83500.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(83500, player(main).getCurrentTimeMillis());
    }
}
