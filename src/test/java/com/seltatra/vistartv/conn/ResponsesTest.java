/*
 * Feeds raw reply strings straight into the static convertData parsers, and numbers into
 * UtilityNumber.NumberFormat, with no network involved. video builds one well-formed video object.
 * The tests splice it with broken entries, non-JSON text and empty replies to pin down what each
 * parser returns.
 */
package com.seltatra.vistartv.conn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.seltatra.vistartv.conn.responses.CategorySeeMoreResponse;
import com.seltatra.vistartv.conn.responses.DetailVideoResponse;
import com.seltatra.vistartv.conn.responses.LoginResponses;
import com.seltatra.vistartv.conn.responses.WishListResponse;
import com.seltatra.vistartv.models.UserModel;
import com.seltatra.vistartv.models.VideoModel;
import com.seltatra.vistartv.utility.UtilityNumber;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The parsers' handling of short and broken replies, and the counts shown beside videos.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponsesTest {
    /**
     * Carries every field a video parser reads, with SubscribeCount null and inWishList "1", so
     * the tests can check how those two map onto VideoModel.
     */
    private static String video(String id) {
        return "{\"Id\":\"" + id + "\",\"Name\":\"N\",\"Description\":\"D\",\"Idvideo\":\"v" + id + "\",\"ViewCount\":5,"
                + "\"Like\":1,\"Unlike\":0,\"ChannelId\":\"1\",\"CategoryIdStr\":\"1\",\"DatetimeLiveStream\":\"\","
                + "\"ChannelYoutubeId\":\"c\",\"ChannelYoutubeName\":\"C\",\"SubscribeCount\":null,\"ChannelAvatar\":\"\","
                + "\"inWishList\":\"1\"}";
    }

    @Test
    public void listParsersKeepWhatCameBeforeABrokenEntry() {
        // The second entry has only Id, and parsing stops there. The list keeps video 1 and drops
        // both the broken entry and video 3 after it, giving size 1.
        List<Object> page = CategorySeeMoreResponse.convertData("[" + video("1") + ",{\"Id\":\"2\"}," + video("3") + "]");
        assertEquals(1, page.size());
        assertEquals("v1", ((VideoModel) page.get(0)).getIdVideo());
        assertEquals("1", ((VideoModel) page.get(0)).getIsWishList());
        // A JSON null for SubscribeCount comes out as the four-letter string "null", not as a Java
        // null.
        assertEquals("null", ((VideoModel) page.get(0)).getSubscribe());

        // Non-JSON text, and an object without listLinkVideoNext, both give an empty list rather
        // than an exception.
        assertEquals(0, CategorySeeMoreResponse.convertData("<html>").size());
        assertEquals(0, DetailVideoResponse.convertData("{}").size());
        assertEquals(2, DetailVideoResponse.convertData("{\"listLinkVideoNext\":[" + video("1") + "," + video("2") + "]}").size());
        assertEquals("1", ((VideoModel) WishListResponse.convertData("[" + video("4") + "]").get(0)).getIsWishList());
    }

    @Test
    public void loginParserGivesNoUserForARefusalOrNoAnswer() {
        // A bare "0" reply parses to no user, while a full object carries Type "2" through as the
        // int typeLogin 2.
        assertNull(LoginResponses.convertData("0"));
        UserModel user = LoginResponses.convertData(
                "{\"Id\":\"7\",\"Name\":\"A\",\"Avatar\":\"\",\"Email\":\"a@b.c\",\"Password\":\"p\",\"Type\":\"2\"}");
        assertEquals("7", user.getId());
        assertEquals(2, user.getTypeLogin());
        // No answer after that login is no user, not that user again.
        assertNull(LoginResponses.convertData(null));
    }

    @Test
    public void countsAreShortened() {
        // Below 1000 a number is shown as is. From 1000 up it is scaled to K or M, keeping one
        // decimal by truncation: 1599 gives 1.5K rather than 1.6K, and 1000 drops the .0.
        assertEquals("950", UtilityNumber.NumberFormat(950));
        assertEquals("1K", UtilityNumber.NumberFormat(1000));
        assertEquals("1.5K", UtilityNumber.NumberFormat(1599));
        assertEquals("2.3M", UtilityNumber.NumberFormat(2300000));
    }
}
