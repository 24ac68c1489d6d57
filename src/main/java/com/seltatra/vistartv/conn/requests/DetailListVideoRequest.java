/*
 * Posts a video id, a page index and a page size to the detail endpoint through the shared
 * RestClient, logging the map first.
 */
package com.seltatra.vistartv.conn.requests;

import android.util.Log;

import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.conn.APIUrl;
import com.seltatra.vistartv.conn.RestClient;

import java.util.HashMap;

public class DetailListVideoRequest {
    public static final String TAG = DetailListVideoRequest.class.getSimpleName();

    /**
     * Page index and page size are sent as the strings passed in. No range check is made here, so
     * the caller chooses the numbering.
     */
    public static void getDataDetail(String idVideo, String indexPage , String number, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(APIContansts.KEY_ID, idVideo);
        params.put(APIContansts.KEY_PAGE, indexPage);
        params.put(APIContansts.KEY_PAGE_SIZE, number);
        Log.d(TAG,"getDataDetail: request get data: " + params.toString());
        RestClient.getInstance().postStringRequest(APIUrl.getDataDetail(), params, listener);
    }
}
