/*
 * Holds one lazily created Volley RequestQueue and wraps each POST in a StringRequest whose
 * success and error callbacks forward to an OnResponseStringListener. Form posts supply their
 * fields through getParams. JSON posts replace the body and the content type instead.
 */
package com.seltatra.vistartv.conn;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.seltatra.vistarrestservices.OnResponseStringListener;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends the app's POST requests through one Volley queue. Answers and errors reach the listener on
 * the main thread.
 */
public class RestClient {
    /**
     * Created on the first getInstance call, which is synchronized so two threads cannot build two
     * queues.
     */
    private static RestClient mInstance;
    private final RequestQueue mRequestQueue;

    private RestClient() {
        // NoCache means answers are never stored or reused; HurlStack sends the requests through
        // HttpURLConnection.
        mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // Starts the dispatcher threads; without this, added requests would never be sent.
        mRequestQueue.start();
    }

    public static synchronized RestClient getInstance() {
        if (mInstance == null) {
            mInstance = new RestClient();
        }
        return mInstance;
    }

    /**
     * Posts the params as form fields; null sends an empty body.
     */
    public void postStringRequest(String url, final Map<String, String> params, OnResponseStringListener listener) {
        // Volley encodes the map as URL-encoded form fields, in its default UTF-8 encoding, when
        // it builds the body.
        mRequestQueue.add(new StringRequest(Request.Method.POST, url, answer(listener), error(listener)) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }

    /**
     * Posts the JSON text as the body.
     */
    public void postJSONRequest(String url, final String json, OnResponseStringListener listener) {
        mRequestQueue.add(new StringRequest(Request.Method.POST, url, answer(listener), error(listener)) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Because getBody is overridden, getParams plays no part here; the text goes out
                // as UTF-8 bytes, matching the charset in the content type.
                return json.getBytes(StandardCharsets.UTF_8);
            }
        });
    }

    /**
     * Adapts Volley's success callback to the app's listener, so callers handle both outcomes
     * through one interface.
     */
    private static Response.Listener<String> answer(final OnResponseStringListener listener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onResponse(response);
            }
        };
    }

    /**
     * Error counterpart of answer: timeouts, network failures and HTTP error statuses all arrive
     * as a VolleyError.
     */
    private static Response.ErrorListener error(final OnResponseStringListener listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        };
    }
}
