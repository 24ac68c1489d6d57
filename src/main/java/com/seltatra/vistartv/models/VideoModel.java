/*
 * Carries one video's values between the code that reads the service's reply and the screens that
 * show it. Every field is a String, so counts such as views and likes must be parsed before any
 * arithmetic. Nothing here checks or converts the values.
 */
package com.seltatra.vistartv.models;

/**
 * One video of the media service, every value kept as the string the service sent.
 */
public class VideoModel {
    /**
     * mId and mIdVideo are separate values, and neither is derived from the other in this class.
     */
    private String mId;
    private String mName;
    private String mDescription;
    private String mIdVideo;
    /**
     * Kept as text. A caller that wants a short label must first parse it to an int, for example
     * before passing it to UtilityNumber.NumberFormat.
     */
    private String mViewCount;
    private String mLike;
    private String mUnLike;
    private String mChannelId;
    private String mCategoryIdStr;
    private String mDateTimeLiveStream;
    private String mChannelYoutubeId;
    private String mChannelYoutubeName;
    private String mSubscribe;
    private String mChannelAvatar;
    /**
     * A String rather than a boolean, so whoever reads it decides which value means the video is
     * on the wish list.
     */
    private String mIsWishList;

    public String getId() {
        return mId;
    }

    public void setId(String value) {
        mId = value;
    }

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        mName = value;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String value) {
        mDescription = value;
    }

    public String getIdVideo() {
        return mIdVideo;
    }

    public void setIdVideo(String value) {
        mIdVideo = value;
    }

    public String getViewCount() {
        return mViewCount;
    }

    public void setViewCount(String value) {
        mViewCount = value;
    }

    public String getLike() {
        return mLike;
    }

    public void setLike(String value) {
        mLike = value;
    }

    public String getUnLike() {
        return mUnLike;
    }

    public void setUnLike(String value) {
        mUnLike = value;
    }

    public void setChannelId(String value) {
        mChannelId = value;
    }

    public void setCategoryIdStr(String value) {
        mCategoryIdStr = value;
    }

    public void setDateTimeLiveStream(String value) {
        mDateTimeLiveStream = value;
    }

    public void setChannelYoutubeId(String value) {
        mChannelYoutubeId = value;
    }

    public String getChannelYoutubeName() {
        return mChannelYoutubeName;
    }

    public void setChannelYoutubeName(String value) {
        mChannelYoutubeName = value;
    }

    public String getSubscribe() {
        return mSubscribe;
    }

    public void setSubscribe(String value) {
        mSubscribe = value;
    }

    public String getChannelAvatar() {
        return mChannelAvatar;
    }

    public void setChannelAvatar(String value) {
        mChannelAvatar = value;
    }

    public String getIsWishList() {
        return mIsWishList;
    }

    public void setIsWishList(String value) {
        mIsWishList = value;
    }
}
