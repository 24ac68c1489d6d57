/*
 * Reads and updates a user's wish list through two POSTs on the shared RestClient, each with a
 * string map keyed by API constants.
 */
package com.seltatra.vistartv.conn.requests;

import android.util.Log;

import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.conn.APIUrl;
import com.seltatra.vistartv.conn.RestClient;

import java.util.HashMap;

public class WishListRequest {
    public static final String TAG = WishListRequest.class.getSimpleName();
    public static void getDataWishList(String idUser, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_ID_USER, idUser);
        // Only the user id is logged, since it is the map's sole entry.
        Log.d(TAG,"getDataWishList: " + idUser);
        RestClient.getInstance().postStringRequest(APIUrl.getWishList(), params, listener);
    }

    /**
     * The status goes out under the generic type key. Its value is passed through without any
     * check.
     */
    public static void updateWishList(String idUser, String idVideo, String status, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_ID_USER, idUser);
        params.put(APIContansts.KEY_ID_VIDEO, idVideo);
        params.put(APIContansts.KEY_TYPE, status);
        Log.d(TAG,"updateWishList: " + params.toString());
        RestClient.getInstance().postStringRequest(APIUrl.updateWishList(), params, listener);
    }
}
