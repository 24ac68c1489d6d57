package com.seltatra.vistartv.utility;

/**
 * Hands state between screens: the name of the screen on top and the video chosen last.
 */
public final class UtilitySetGet {
    private static String mActivity = "";
    private static Object mObj;

    public static String getmActivity() {
        return mActivity;
    }

    public static void setmActivity(String activity) {
        mActivity = activity;
    }

    public static Object getmObj() {
        return mObj;
    }

    public static void setmObj(Object obj) {
        mObj = obj;
    }
}
