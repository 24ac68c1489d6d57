/*
 * Callback pair for a request that returns a JSON object, or its Volley error.
 */
package com.seltatra.vistarrestservices;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface OnResponseJSONListener {
    void onResponse(JSONObject json);
    void onError(VolleyError volleyError);
}
