/*
 * Callback pair for a request that returns plain text, or its Volley error.
 */
package com.seltatra.vistarrestservices;

import com.android.volley.VolleyError;

public interface OnResponseStringListener {
    void onResponse(String data);
    void onError(VolleyError volleyError);
}
