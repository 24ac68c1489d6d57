package com.seltatra.vistartv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.seltatra.vistarrestservices.OnResponseStringListener;
import com.seltatra.vistartv.conn.APIUrl;
import com.seltatra.vistartv.conn.RestClient;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's RestClient reaches the media service, with form fields and with a JSON body, and reports
 * a stopped service as an error.
 */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    private final String[] answer = new String[1];
    private final VolleyError[] error = new VolleyError[1];
    private final OnResponseStringListener listener = new OnResponseStringListener() {
        @Override
        public void onResponse(String data) {
            answer[0] = data;
        }

        @Override
        public void onError(VolleyError volleyError) {
            error[0] = volleyError;
        }
    };

    @Before
    public void setUp() throws Exception {
        Service.start();
    }

    @Test
    public void postsFormFieldsAndJsonBodies() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("Email", "viewer@example.com");
        params.put("Password", "secret1");
        RestClient.getInstance().postStringRequest(APIUrl.login(), params, listener);
        Service.waitFor(() -> answer[0] != null);
        assertTrue(answer[0].contains("Demo Viewer"));

        answer[0] = null;
        RestClient.getInstance().postJSONRequest(APIUrl.creatorJoinUs(), "not json", listener);
        Service.waitFor(() -> answer[0] != null);
        assertEquals("-1", answer[0]);
    }

    @Test
    public void stoppedServiceReportsAnError() throws Exception {
        Service.stopped(() -> {
            RestClient.getInstance().postStringRequest(APIUrl.getDataVideoHome(), null, listener);
            Service.waitFor(() -> error[0] != null);
        });
    }
}
