/*
 * Stand-in for the YouTube Android Player API's player fragment (see YouTubePlayer). It shows an
 * empty black view and, once initialized, hands its remembering player to the listener on the main
 * looper a moment later, as the real fragment answers once its player service is bound.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View screen = new View(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        return screen;
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Always succeeds after 300 ms with a new player; the real fragment can report
                // onInitializationFailure instead.
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, new Player(), false);
            }
        }, 300);
    }

    private static class Player implements YouTubePlayer {
        private String mVideoId;
        private int mTimeMillis;
        private boolean mPlaying;
        private boolean mFullscreen;
        private PlayerStateChangeListener mStateListener;
        private OnFullscreenListener mFullscreenListener;

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            mVideoId = videoId;
            mTimeMillis = timeMillis;
            mPlaying = true;
        }

        @Override
        public void cueVideo(String videoId) {
            mVideoId = videoId;
            mTimeMillis = 0;
            mPlaying = false;
        }

        @Override
        public void play() {
            mPlaying = mVideoId != null;
        }

        @Override
        public void pause() {
            mPlaying = false;
        }

        @Override
        public boolean isPlaying() {
            return mPlaying;
        }

        @Override
        public int getCurrentTimeMillis() {
            // Stays at the loaded start time, unlike the real player, whose time advances during
            // playback.
            return mTimeMillis;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (fullscreen != mFullscreen && mFullscreenListener != null) {
                mFullscreenListener.onFullscreen(fullscreen);
            }
            mFullscreen = fullscreen;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            // Only stored and never called here; the real player fires its loading and video
            // callbacks.
            mStateListener = listener;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            mFullscreenListener = listener;
        }
    }
}
