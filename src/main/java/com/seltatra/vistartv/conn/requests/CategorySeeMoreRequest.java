/*
 * Builds paged POST requests for the category listing endpoint and hands them, with the caller's
 * listener, to the shared RestClient instance. Both methods put the page index and page size in as
 * strings with no check, and log the map before sending.
 */
package com.seltatra.vistartv.conn.requests;

import android.util.Log;

import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.conn.APIUrl;
import com.seltatra.vistartv.conn.RestClient;

import java.util.HashMap;

public class CategorySeeMoreRequest {
    public static final String TAG = CategorySeeMoreRequest.class.getSimpleName();
    /**
     * All four values go into the map as given, under their API keys. A null argument is kept in
     * the map as a null value.
     */
    public static void getDataByCategory(String idUser, String idCategory, String indexPage , String number, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_ID_USER, idUser);
        params.put(APIContansts.KEY_ID, idCategory);
        params.put(APIContansts.KEY_PAGE, indexPage);
        params.put(APIContansts.KEY_PAGE_SIZE, number);
        Log.d(TAG,"getDataByCategory: request get data: " + params.toString());
        RestClient.getInstance().postStringRequest(APIUrl.getDataByCategory(), params, listener);
    }
    /**
     * Posts to the same endpoint as getDataByCategory, but with the category id fixed at "0". The
     * channel id fills the channel key, and no user id is sent.
     */
    public static void getDataByChannelYoutubeId(String idChannelYoutube, String indexPage , String number, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_ID, "0");
        params.put(APIContansts.KEY_CHANNEL, idChannelYoutube);
        params.put(APIContansts.KEY_PAGE, indexPage);
        params.put(APIContansts.KEY_PAGE_SIZE, number);
        Log.d(TAG,"getDataByCategory: request get data: " + params.toString());
        RestClient.getInstance().postStringRequest(APIUrl.getDataByCategory(), params, listener);
    }
}
