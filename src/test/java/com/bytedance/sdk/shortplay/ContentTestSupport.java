package com.bytedance.sdk.shortplay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/** Starts the local content server once on an ephemeral loopback port and initialises the SDK against it. */
final class ContentTestSupport {
    static HttpServer server;
    static String host;

    static void initSdk() throws Exception {
        if (server == null) {
            server = LocalServer.start(0);
            host = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("app_request_host", host);
        }
        if (PSSDK.hasInitialized()) return;
        AtomicReference<Boolean> result = new AtomicReference<>();
        PSSDK.init(ApplicationProvider.getApplicationContext(),
                new PSSDK.Config.Builder().appId("test-app").securityKey("key").userId("user-1").build(),
                (success, error) -> result.set(success));
        await(() -> result.get() != null);
        assertTrue(result.get());
    }

    /** Runs the main Looper in half-second steps of its clock until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(2);
        }
    }

    /** Collects one feed answer. */
    static class FeedResult<T> implements com.bytedance.sdk.shortplay.core.ShortPlayRequests.FeedCallback<T> {
        volatile PSSDK.FeedListLoadResult<T> result;
        volatile PSSDK.ErrorInfo error;

        @Override
        public void onSuccess(PSSDK.FeedListLoadResult<T> result) {
            this.result = result;
        }

        @Override
        public void onFail(PSSDK.ErrorInfo errorInfo) {
            this.error = errorInfo;
        }

        FeedResult<T> await() throws InterruptedException {
            ContentTestSupport.await(() -> result != null || error != null);
            return this;
        }
    }

    static final class Feed extends FeedResult<com.bytedance.sdk.shortplay.api.ShortPlay>
            implements PSSDK.FeedListResultListener {
    }
}
