package com.seltatra.vistartv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mediaservice.MediaService;

/**
 * Test helper: one stand-in media service for the whole run, on the port of the URL the build gives
 * the app (system property vistartv.url_root).
 */
public final class Service {
    private static MediaService service;

    public static synchronized MediaService start() throws Exception {
        if (service == null) {
            service = new MediaService(URI.create(System.getProperty("vistartv.url_root")).getPort());
        }
        return service;
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(Condition condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the service directly, as a second client would: a form POST, the answer's text. */
    public static String ask(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(start().url() + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
