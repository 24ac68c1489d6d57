/*
 * Wraps three account calls: login, sign-up and a check before sign-up. Each builds a string map
 * of form fields and posts it through the shared RestClient with the caller's listener. Login and
 * sign-up log a copy of the map with the password removed, while the check logs its map as it is.
 */
package com.seltatra.vistartv.conn.requests;

import android.util.Log;

import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.conn.APIUrl;
import com.seltatra.vistartv.conn.RestClient;

import java.util.HashMap;

public class UserRequest {
    public static final String TAG = UserRequest.class.getSimpleName();

    public static void login(String email, String password, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_EMAIL,email);
        params.put(APIContansts.KEY_PASSWORD,password);
        // Log the request without the password
        HashMap<String, String> logParams = new HashMap<String, String>(params);
        // The removal works on the copy, so params, which is what gets posted, still carries the
        // password.
        logParams.remove(APIContansts.KEY_PASSWORD);
        Log.d(TAG,"login: " + logParams.toString());
        RestClient.getInstance().postStringRequest(APIUrl.login(), params, listener);
    }

    /**
     * Each of the seven fields goes in under its own key. The login type is sent under the generic
     * type key, and any null argument is kept as a null value in the map.
     */
    public static void signUp(String mName,String mAvatarUrl, String mPassword, String mEmail, String mIdSocial, String mTypeLogin, String mPhone, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_NAME,mName);
        params.put(APIContansts.KEY_AVATAR_URL,mAvatarUrl);
        params.put(APIContansts.KEY_PASSWORD,mPassword);
        params.put(APIContansts.KEY_EMAIL,mEmail);
        params.put(APIContansts.KEY_ID_SOCIAL,mIdSocial);
        params.put(APIContansts.KEY_PHONE,mPhone);
        params.put(APIContansts.KEY_TYPE,mTypeLogin);
        // Log the request without the password
        HashMap<String, String> logParams = new HashMap<String, String>(params);
        logParams.remove(APIContansts.KEY_PASSWORD);
        Log.d(TAG,"signUp: " + logParams.toString());
        RestClient.getInstance().postStringRequest(APIUrl.signUp(), params, listener);
    }

    /**
     * Sends only phone and email, with no password, so its log shows the whole map.
     */
    public static void checkSignUp(String mPhone, String mEmail, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_PHONE,mPhone);
        params.put(APIContansts.KEY_EMAIL,mEmail);
        Log.d(TAG,"checkSignUp: " + params.toString());
        RestClient.getInstance().postStringRequest(APIUrl.checkSignUp(), params, listener);
    }
}
