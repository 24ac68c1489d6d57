/*
 * Callback pair for a request that returns a JSON array, or its Volley error.
 */
package com.seltatra.vistarrestservices;

import com.android.volley.VolleyError;

import org.json.JSONArray;

public interface OnResponseJSONArrayListener {
    void onResponse(JSONArray json);
    void onError(VolleyError volleyError);
}
