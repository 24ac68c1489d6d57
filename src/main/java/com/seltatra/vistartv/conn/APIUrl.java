/*
 * Builds full endpoint URLs by joining APIContansts.URL_ROOT with one fixed path per method. Each
 * call concatenates afresh, but the root itself is fixed once APIContansts has loaded.
 */
package com.seltatra.vistartv.conn;

public class APIUrl {



    //GET VIDEO
    public static String getDataVideoHome() {
        return APIContansts.URL_ROOT + APIContansts.IF_GET_DATA_VIDEO_HOME ;
    }
    public static String getDataByCategory() {
        return APIContansts.URL_ROOT + APIContansts.IF_GET_DATA_BY_CATEGORY ;
    }
    public static String getDataDetail() {
        return APIContansts.URL_ROOT + APIContansts.IF_GET_DATA_DETAIL_VIDEO ;
    }

    //USER
    public static String login() {
        return APIContansts.URL_ROOT + APIContansts.IF_LOGIN ;
    }
   public static String signUp() {
        return APIContansts.URL_ROOT + APIContansts.IF_SIGNUP ;
    }
    public static String getWishList() {
        return APIContansts.URL_ROOT + APIContansts.IF_GET_WISH_LIST ;
    }
    public static String updateWishList() {
        return APIContansts.URL_ROOT + APIContansts.IF_UPDATE_WISH_LIST ;
    }
    public static String creatorJoinUs() {
        return APIContansts.URL_ROOT + APIContansts.IF_CREATOR_JOIN_US ;
    }
    public static String brandsInquire() {
        return APIContansts.URL_ROOT + APIContansts.IF_BRANDS_INQUIRE ;
    }
    public static String getCurrentTime() {
        return APIContansts.URL_ROOT + APIContansts.IF_GET_CURRENT_TIME ;
    }
    public static String updateCurrentTime() {
        return APIContansts.URL_ROOT + APIContansts.IF_UPDATE_CURRENT_TIME ;
    }
    public static String searchVideo() {
        return APIContansts.URL_ROOT + APIContansts.IF_SEARCH_VIDEO ;
    }
    public static String checkSignUp() {
        return APIContansts.URL_ROOT + APIContansts.IF_CHECK_SIGN_UP ;
    }


}
