package com.seltatra.vistartv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.volley.RequestQueue;
import com.seltatra.vistartv.conn.RestClient;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
        answering(200, body, new CountDownLatch(0), step);
    }

    /**
     * Runs the step while something else holds every request; once the step is over they are
     * answered with the given status and body, and the app has every answer.
     */
    public static void heldAnswering(int status, String body, Step step) throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        answering(status, body, hold, () -> answered(() -> {
            step.run();
            hold.countDown();
        }));
    }

    private static void answering(int status, String body, CountDownLatch hold, Step step) throws Exception {
        MediaService service = start();
        service.stop();
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(service.url()).getPort()), 0);
        ExecutorService threads = Executors.newCachedThreadPool();
        other.setExecutor(threads);
        other.createContext("/", exchange -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        other.start();
        try {
            step.run();
        } finally {
            hold.countDown();
            other.stop(0);
            threads.shutdown();
            service.restart();
        }
    }

    /**
     * Runs the step, then the main looper until every request the app sent in it has been answered
     * and handed on.
     */
    public static void answered(Step step) throws Exception {
        Field queue = RestClient.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        Set<?> pending = (Set<?>) current.get(queue.get(RestClient.getInstance()));
        Set<Object> before;
        synchronized (pending) {
            before = new HashSet<>(pending);
        }
        step.run();
        waitFor(() -> {
            synchronized (pending) {
                return before.containsAll(pending);
            }
        });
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
