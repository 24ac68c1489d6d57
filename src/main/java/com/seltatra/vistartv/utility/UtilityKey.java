package com.seltatra.vistartv.utility;

/**
 * Bundle keys shared between screens and the category ids the media service uses in CategoryIdStr.
 */
public final class UtilityKey {
    public static final String KEY_BUNDLE = "bundle";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_TAB_SELECTED = "tabSelected";
    public static final String KEY_BUNDLE_SEARCH = "keySearch";
    public static final String KEY_BUNDLE_ID_USER_SEARCH = "idUserSearch";
    public static final String KEY_BUNDLE_ID_CATEGORY_SEARCH = "idCategorySearch";

    public static final String ID_COMEDY = "1";
    public static final String ID_MUSIC = "2";
    public static final String ID_GAMES = "3";
    public static final String ID_VBLOGERS = "4";
    public static final String ID_TVSHOW = "5";
}
