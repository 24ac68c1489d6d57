/*
 * Fetches the home screen's video data with a single POST that carries no parameters, through the
 * shared RestClient.
 */
package com.seltatra.vistartv.conn.requests;

import android.util.Log;

import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.conn.APIUrl;
import com.seltatra.vistartv.conn.RestClient;

public class HomeGetDataVideoRequest {
    public static final String TAG = HomeGetDataVideoRequest.class.getSimpleName();
    public static void getDataVideo(OnResponseStringListener listener) {
        Log.d(TAG,"getDataVideo: request get data video in home");
        // Passes null in place of a parameter map, since this request carries no fields.
        RestClient.getInstance().postStringRequest(APIUrl.getDataVideoHome(), null, listener);
    }
}
