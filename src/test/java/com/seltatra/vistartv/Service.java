package com.seltatra.vistartv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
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

    /** A tap, then the main looper runs, so a debounced view takes the next tap too. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step while something else answers every request with the given body. */
    public static void answering(String body, Step step) throws Exception {
        MediaService service = start();
        service.stop();
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(service.url()).getPort()), 0);
        other.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        other.start();
        try {
            step.run();
        } finally {
            other.stop(0);
            service.restart();
        }
    }

    /** Runs the step while the service is stopped. */
    public static void stopped(Step step) throws Exception {
        start().stop();
        try {
            step.run();
        } finally {
            start().restart();
        }
    }
}
