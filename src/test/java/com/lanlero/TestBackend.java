package com.lanlero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlero.backend.StoreBackend;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the store backend stand-in (stubs/backend) for a test: start() serves a fresh copy of its
 * seed on 127.0.0.1 and points the app at it through "lanlero.backend.url"; shutdown() stops it.
 */
public final class TestBackend {

    public static final String PROPERTY = "lanlero.backend.url";
    private static StoreBackend backend;

    private TestBackend() {
    }

    /**
     * Starts a backend with fresh state and returns its API base URL, which the app now uses. Also
     * creates Picasso's provider, which a device creates from the manifest and Robolectric doesn't.
     */
    public static String start() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lanlero.com.squareup.picasso");
        backend = new StoreBackend();
        try {
            String url = backend.start("127.0.0.1", 0);
            System.setProperty(PROPERTY, url);
            return url;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void shutdown() {
        System.clearProperty(PROPERTY);
        try {
            if (backend != null) backend.stop();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            backend = null;
        }
    }

    /** The bytes the backend answers to a GET of the URL, read past the app, as the server holds them. */
    public static byte[] get(String url) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper, where Retrofit delivers the replies, until the condition holds or about
     * 10 s pass. Returns whether it holds.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
