/*
 * Parses a user's wish list, a JSON array of video objects, into VideoModel entries. The same
 * fourteen keyed fields as the home parser are copied. Instead of reading a flag from the data,
 * every model is set as wished. The list is new on each call and keeps whatever was built before a
 * parse error.
 */
package com.seltatra.vistartv.conn.responses;

import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.models.VideoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishListResponse {
    public String TAG = WishListResponse.class.getSimpleName();

    /**
     * Static and replaced on each call, so it points at the latest result.
     */
    private static List<Object> mModelList;

    public static List<Object> convertData(String datas) {
        // A fresh list on every call keeps lists returned earlier unchanged; no data gives an
        // empty one.
        mModelList = new ArrayList<>();
        if(datas != null) {
            try {
                // A null response skips parsing entirely. Text that is not a JSON array throws and
                // yields the empty list.
                JSONArray arrayPage = new JSONArray(datas);
                if (arrayPage.length() > 0) {
                    for (int i = 0; i < arrayPage.length(); i++) {
                        JSONObject object = (JSONObject) arrayPage.get(i);
                        VideoModel model = new VideoModel();
                        // A missing key makes getString throw, which ends the loop. With five
                        // objects and the fourth broken, three models are returned.
                        model.setId(object.getString(APIContansts.KEY_ID));
                        model.setName(object.getString(APIContansts.KEY_NAME));
                        model.setDescription(object.getString(APIContansts.KEY_DESCRIPTION));
                        model.setIdVideo(object.getString(APIContansts.KEY_ID_VIDEO));
                        model.setViewCount(object.getString(APIContansts.KEY_VIEW_COUNT));
                        model.setLike(object.getString(APIContansts.KEY_LIKE));
                        model.setUnLike(object.getString(APIContansts.KEY_UNLIKE));
                        model.setChannelId(object.getString(APIContansts.KEY_CHANNEL_ID));
                        model.setCategoryIdStr(object.getString(APIContansts.KEY_CATEGORY_ID));
                        model.setDateTimeLiveStream(object.getString(APIContansts.KEY_DATE_TIME_LIVE_STREAM));
                        model.setChannelYoutubeId(object.getString(APIContansts.KEY_CHANNEL_YOUTUBE_ID));
                        model.setChannelYoutubeName(object.getString(APIContansts.KEY_CHANNEL_YOUTUBE_NAME));
                        model.setSubscribe(object.getString(APIContansts.KEY_SUBSCRIBE));
                        model.setChannelAvatar(object.getString(APIContansts.KEY_CHANNEL_AVATAR));
                        // Every entry of the wish list is marked as wished
                        model.setIsWishList("1");
                        mModelList.add(model);
                    }
                }
            } catch (JSONException e) {
                // The exception is only printed, so the caller gets the partial list with no sign
                // of the error.
                e.printStackTrace();
            }
        }
        return mModelList;
    }
}
