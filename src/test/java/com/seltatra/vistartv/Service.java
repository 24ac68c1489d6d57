package com.seltatra.vistartv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import mediaservice.MediaService;

/**
 * Test helper: one stand-in media service for the whole run, started before the app reads its URL.
 */
public final class Service {
    private static MediaService service;

    public static synchronized MediaService start() throws Exception {
        if (service == null) {
            service = new MediaService(0);
            System.setProperty("vistartv.url_root", service.url());
        }
        return service;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
