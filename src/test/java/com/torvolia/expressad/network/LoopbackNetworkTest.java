package com.torvolia.expressad.network;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torvolia.expressad.foundation.net.http.stack.HurlStack;
import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.network.request.toolbox.DownloadQueue;
import com.torvolia.expressad.foundation.request.HandlerDelivery;
import com.torvolia.expressad.foundation.request.ListenerAdapter;
import com.torvolia.expressad.foundation.request.RequestQueue;
import com.torvolia.expressad.foundation.request.Response2;
import com.torvolia.expressad.model.AdResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A file download and a click-URL redirect chain against a loopback HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoopbackNetworkTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", ex -> reply(ex, 200, "video-bytes-0123456789", null));
        server.createContext("/a", ex -> reply(ex, 302, "", "/b"));
        server.createContext("/b", ex -> reply(ex, 302, "", base + "/c"));
        server.createContext("/c", ex -> reply(ex, 200, "landing", null));
        server.createContext("/missing", ex -> reply(ex, 404, "no", null));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, int code, String body, String location) throws IOException {
        if (location != null) {
            ex.getResponseHeaders().add("Location", location);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Outcome extends ListenerAdapter<Void> {
        volatile boolean success;
        volatile RequestError error;
        volatile boolean finished;

        @Override
        public void onSuccess(Response2<Void> response) {
            success = true;
        }

        @Override
        public void onError(RequestError err) {
            error = err;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    private static void awaitDelivered(Outcome outcome) throws InterruptedException {
        for (int i = 0; i < 500 && !outcome.finished && outcome.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadQueueSavesFileAndReportsHttpErrors() throws Exception {
        DownloadQueue queue = new DownloadQueue(new RequestQueue(new HurlStack(null, null),
                new HandlerDelivery(new Handler(Looper.getMainLooper()))));
        File dir = Files.createTempDirectory("dl").toFile();
        File target = new File(dir, "video.mp4");
        Outcome ok = new Outcome();
        queue.addTask(target, base + "/file", ok);
        awaitDelivered(ok);
        assertTrue(ok.success && ok.finished);
        assertEquals("video-bytes-0123456789", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertTrue(!new File(target + ".tmp").exists());

        Outcome missing = new Outcome();
        queue.addTask(new File(dir, "gone.mp4"), base + "/missing", missing);
        awaitDelivered(missing);
        assertEquals(404, missing.error.statusCode);
    }

    @Test
    public void redirectLoaderFollowsRelativeAndAbsoluteLocations() {
        Context context = ApplicationProvider.getApplicationContext();
        RedirectLoader loader = new RedirectLoader(context);
        RedirectLoader.HttpRequest request = loader.new HttpRequest(context, base + "/a", "pkg", "session",
                null, false, false, 0);
        request.doWork();
        AdResponseModel response = RedirectLoader.getResponse(loader);
        assertEquals(base + "/c", response.getTitle());
        assertEquals("landing", response.getUrl());
        assertTrue(response.isEnabled());

        RedirectLoader.HttpRequest broken = loader.new HttpRequest(context, base + "/missing", "pkg", "session",
                null, false, false, 0);
        broken.doWork();
        AdResponseModel failed = RedirectLoader.getResponse(loader);
        assertEquals(base + "/missing", failed.getTitle());
        assertTrue(!failed.isEnabled());
        assertNull(failed.getUrl());
    }
}
