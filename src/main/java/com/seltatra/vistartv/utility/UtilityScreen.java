/*
 * Sets the requested orientation of the activity it was built with.
 */
package com.seltatra.vistartv.utility;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Locks or releases the activity's orientation.
 */
public class UtilityScreen {
    private final Activity mActivity;

    public UtilityScreen(Activity activity) {
        mActivity = activity;
    }

    public void screenOrientationPortrait() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void screenOrientationLandscape() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void screenOrientationUnspecified() {
        // Unspecified hands the orientation choice back to the system, releasing a portrait or
        // landscape lock.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
