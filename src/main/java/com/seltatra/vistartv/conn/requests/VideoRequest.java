/*
 * Posts video requests through the shared RestClient: reading and storing a user's playback
 * position for a video, and a paged search. Each method fills a string map under API keys, logs it
 * in full, then posts it with the caller's listener.
 */
package com.seltatra.vistartv.conn.requests;

import android.util.Log;

import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.conn.APIUrl;
import com.seltatra.vistartv.conn.RestClient;

import java.util.HashMap;

public class VideoRequest {
    public static final String TAG = VideoRequest.class.getSimpleName();
    public static void getCurrentTimeVideo(String idUser, String idVideo, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_ID_USER, idUser);
        params.put(APIContansts.KEY_ID_VIDEO, idVideo);
        Log.d(TAG,"getCurrentTimeVideo: " + params.toString());
        RestClient.getInstance().postStringRequest(APIUrl.getCurrentTime(), params, listener);
    }

    /**
     * The position is passed on as the caller's string. No format or unit is checked here.
     */
    public static void updateCurrentTimeVideo(String idUser, String idVideo, String currentTime, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_ID_USER, idUser);
        params.put(APIContansts.KEY_ID_VIDEO, idVideo);
        params.put(APIContansts.KEY_CURRENT_TIME, currentTime);
        Log.d(TAG,"updateCurrentTimeVideo: " + params.toString());
        RestClient.getInstance().postStringRequest(APIUrl.updateCurrentTime(), params, listener);
    }

    /**
     * The id argument is sent under the user-id key and idCategory under the search-specific
     * category key. They go alongside the query text, the page index and the page size.
     */
    public static void searchVideo(String search, String id, String idCategory, String page, String size, OnResponseStringListener listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(APIContansts.KEY_SEARCH, search);
        params.put(APIContansts.KEY_ID_USER, id);
        params.put(APIContansts.KEY_CATEGORY_ID_SEARCH, idCategory);
        params.put(APIContansts.KEY_PAGE, page);
        params.put(APIContansts.KEY_PAGE_SIZE, size);
        Log.d(TAG,"searchVideo: " + params.toString());
        RestClient.getInstance().postStringRequest(APIUrl.searchVideo(), params, listener);
    }
}
