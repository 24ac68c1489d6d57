/*
 * Holds the server root URL, the endpoint paths and a set of string key names grouped by section
 * comments. URL_ROOT is read once from the vistartv.url_root system property when the class loads,
 * falling back to the default shown. APIUrl joins that root with the IF_ paths.
 */
package com.seltatra.vistartv.conn;

public final class APIContansts {

    /* URL CONNECTION */
    public static final String URL_ROOT = System.getProperty("vistartv.url_root", "https://media-service.example");
    //USER
    public static final String IF_LOGIN = "/mobile/login";
    /**
     * Each path begins with "/" because APIUrl appends it to URL_ROOT with no separator. The first
     * segment appears as both "/mobile" and "/Mobile", and each is sent exactly as written.
     */
    public static final String IF_SIGNUP = "/mobile/SignUp";
    public static final String IF_GET_WISH_LIST = "/mobile/GetWishList";
    public static final String IF_UPDATE_WISH_LIST = "/mobile/UpdateWishList";
    //CREATOR AND BRANS
    public static final String IF_CREATOR_JOIN_US = "/Home/CreatorSend";
    /**
     * Same path as IF_CREATOR_JOIN_US, so creatorJoinUs and brandsInquire in APIUrl produce
     * identical URLs.
     */
    public static final String IF_BRANDS_INQUIRE = "/Home/CreatorSend";
    public static final String IF_GET_CURRENT_TIME = "/Mobile/GetCurrentTimeVideo";
    public static final String IF_UPDATE_CURRENT_TIME = "/Mobile/UpdateCurrentTimeVideo";
    public static final String IF_SEARCH_VIDEO = "/Mobile/Search";
    public static final String IF_CHECK_SIGN_UP = "/mobile/CheckSignUp";
    //VIDEO
    public static final String IF_GET_DATA_VIDEO_HOME = "/mobile/GetVideosIndex";
    public static final String IF_GET_DATA_BY_CATEGORY = "/mobile/GetVideosbyCategoryChannel";
    public static final String IF_GET_DATA_DETAIL_VIDEO = "/mobile/DetailVideo";
    //AND ANH XA API GetData
    public static String NAME_WISH_LIST = "listId";
    public static String KEY_CHANNEL = "Channel";
    public static String KEY_EMAIL = "Email";
    public static String KEY_PASSWORD = "Password";
    public static String KEY_PHONE = "Phone";
    public static String KEY_CHANNEL_YOUTUBE = "ChannelYoutube";
    public static String KEY_LINK_FB = "LinkFacebook";
    public static String KEY_MESSAGE = "NoteBrand";
    public static String KEY_TYPE = "Type";
    public static String KEY_AVATAR_URL = "avatarUrl";
    public static String KEY_ID_SOCIAL = "idSocial";
    /**
     * Holds "idUser", the same string the grid adapter reads from shared preferences as the cached
     * user id.
     */
    public static String KEY_ID_USER = "idUser";
    //Update Video
    public static String KEY_CURRENT_TIME = "currentTime";
    public static String KEY_SEARCH = "keysearch";

    /* KEY CONNECTION */
    public static String KEY_ID = "Id";
    public static String KEY_NAME = "Name";
    public static String KEY_DESCRIPTION = "Description";
    public static String KEY_ID_VIDEO = "Idvideo";
    public static String KEY_VIEW_COUNT = "ViewCount";
    public static String KEY_UNLIKE = "Unlike";
    public static String KEY_LIKE = "Like";
    public static String KEY_CHANNEL_ID = "ChannelId";
    public static String KEY_CATEGORY_ID = "CategoryIdStr";
    /**
     * Differs from KEY_CATEGORY_ID in spelling and case ("categoryId" versus "CategoryIdStr"), so
     * the two keys are not interchangeable.
     */
    public static String KEY_CATEGORY_ID_SEARCH = "categoryId";
    public static String KEY_DATE_TIME_LIVE_STREAM = "DatetimeLiveStream";
    public static String KEY_CHANNEL_YOUTUBE_ID = "ChannelYoutubeId";
    public static String KEY_CHANNEL_YOUTUBE_NAME = "ChannelYoutubeName";
    public static String KEY_SUBSCRIBE = "SubscribeCount";
    public static String KEY_CHANNEL_AVATAR = "ChannelAvatar";
    public static String KEY_WISH_LIST = "inWishList";
    public static String KEY_PAGE = "page";
    public static String KEY_PAGE_SIZE = "pageSize";
    public static String KEY_AVATAR = "Avatar";

    /* OBJECT CONNECTION */
    public static String OBJECT_BANNER = "listBanner";
    public static String OBJECT_TVSHOW = "listTVShow";
    public static String OBJECT_COMEDY = "listComedy";
    public static String OBJECT_MUSIC = "listMusic";
    public static String OBJECT_GAME = "listGame";
    public static String OBJECT_VBLOGER = "listVBloger";


}
