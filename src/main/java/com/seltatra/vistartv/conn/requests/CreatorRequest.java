/*
 * Sends a join request whose body is the caller's ready-made JSON string, through RestClient's
 * JSON post rather than the map-based post that the other request classes use.
 */
package com.seltatra.vistartv.conn.requests;

import android.util.Log;

import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.conn.APIUrl;
import com.seltatra.vistartv.conn.RestClient;

public class CreatorRequest {
    public static final String TAG = CreatorRequest.class.getSimpleName();

    public static void joinUs(String requestJsonMain, OnResponseStringListener listener) {
        Log.d(TAG, "getDataWishList: " + requestJsonMain);
        RestClient.getInstance().postJSONRequest(APIUrl.creatorJoinUs(), requestJsonMain, listener);
    }
}
