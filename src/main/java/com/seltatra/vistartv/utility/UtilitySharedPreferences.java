/*
 * Reads and writes the app's values in a single private preferences file through static methods.
 * Booleans default to false, and strings default to "" or null depending on the getter. The wish
 * list is stored as a JSON array string under APIContansts.NAME_WISH_LIST and is read back in
 * pages.
 */
package com.seltatra.vistartv.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltatra.vistartv.conn.APIContansts;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The app's settings, all in one preferences file: flags, the logged-in user and the cached wish list.
 */
public final class UtilitySharedPreferences {
    public static final String KEY_INTRODUCE = "isIntroduce";
    public static final String KEY_IS_LOGIN = "isLogin";
    public static final String KEY_AUTO_PLAY = "isAutoPlay";
    public static final String KEY_TYPE_LOGIN = "typeLogin";
    /**
     * Every method here uses this one file name, so all keys share one namespace.
     */
    private static final String NAME = "vistartv";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean sharedPreferencesBooleanGetCache(Context context, String key) {
        // A missing key reads as false, so a flag such as KEY_IS_LOGIN counts as off until it is
        // set.
        return preferences(context).getBoolean(key, false);
    }

    public static void sharedPreferencesBooleanSetCache(Context context, String key, boolean value) {
        // apply writes in the background and does not report failure. A read straight after this
        // sees the new value in memory.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String sharedPreferencesStringGetCache(Context context, String key) {
        // The two string getters differ only in what a missing key gives: "" here, null in the
        // next one.
        return preferences(context).getString(key, "");
    }

    public static String sharedPreferencesStringGetCacheDefaultNull(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void sharedPreferencesStringSetCache(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * The cached wish list ids from start (inclusive) to end (exclusive); empty when nothing is cached there.
     */
    public static JSONArray wishListGet(Context context, int start, int end) {
        JSONArray window = new JSONArray();
        try {
            // A missing key reads as "[]", which gives an empty result. With 3 stored ids, start 0
            // and end 10 return all 3.
            JSONArray all = new JSONArray(preferences(context).getString(APIContansts.NAME_WISH_LIST, "[]"));
            // The loop stops at whichever comes first, end or the array's length. A start at or
            // beyond the length returns an empty array.
            for (int i = start; i < end && i < all.length(); i++) {
                window.put(all.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return window;
    }
}
