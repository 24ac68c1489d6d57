package com.seltatra.vistartv.login;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

/**
 * Facebook sign-in: sets up the Facebook SDK for the app and signs the user out of it.
 */
public class LoginFacebook {
    private final Activity mActivity;

    public LoginFacebook(Activity activity) {
        mActivity = activity;
    }

    @SuppressWarnings("deprecation")
    public void init() {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(mActivity.getApplicationContext());
        }
    }

    public static void logoutFb() {
        LoginManager.getInstance().logOut();
    }
}
