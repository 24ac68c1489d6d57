/*
 * Routes app start: reads the KEY_INTRODUCE flag from shared preferences and opens MainActivityNew
 * when it is set, otherwise WelcomeActivity, then finishes itself.
 */
package com.seltatra.vistartv;

import android.content.Intent;
import android.util.Log;

import com.seltatra.vistartv.utility.UtilitySharedPreferences;

public class SplashActivity extends BaseActivity {
    public  String TAG = SplashActivity.class.getSimpleName();
    @Override
    protected int onGetContentViewResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onInit() {
        boolean isShowed = UtilitySharedPreferences
                .sharedPreferencesBooleanGetCache(this, UtilitySharedPreferences.KEY_INTRODUCE);
        // When the stored flag is true the walkthrough is skipped.
        if(isShowed){
            Log.d(TAG, "onInit: open MainActivity" );
            Intent mainActivity = new Intent(this, MainActivityNew.class);
            startActivity(mainActivity);
        }else {
            Log.d(TAG, "onInit: open MainActivity" );
            Intent walkThrough = new Intent(this, WelcomeActivity.class);
            startActivity(walkThrough);
        }
        // Runs on both branches, so back from the next screen does not return to the splash.
        finish();
    }

    @Override
    protected void configActionBar() {

    }

    @Override
    protected int getThemeLayout() {
        return R.style.Theme_FullScreen;
    }

    @Override
    protected boolean enabledBackButton() {
        return false;
    }
}
