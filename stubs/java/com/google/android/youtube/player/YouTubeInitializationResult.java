/*
 * Stand-in for the YouTube Android Player API's initialization result (see YouTubePlayer). The
 * stand-in player always initializes, so no result here is recoverable and no dialog is offered.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS, INTERNAL_ERROR;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return null;
    }
}
