package com.torvolia.expressad.videocommon.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.listener.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/** Download task grouping per unit key and the ready-rate threshold the group applies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadGroupingTest {

    private static AdUnitInfo unit(String id, String requestId, String videoUrl, int readyRate) {
        AdUnitInfo info = new AdUnitInfo();
        info.id = id;
        info.requestId = requestId;
        info.videoUrl = videoUrl;
        info.readyRate = readyRate;
        return info;
    }

    @Test
    public void groupsReuseOneTaskPerRequestAndVideoAndKeyByType() {
        DownloadManager manager = DownloadManager.getInstance();
        AdUnitInfo first = unit("a", "r1", "http://127.0.0.1:9/v.mp4", 0);
        AdUnitInfo again = unit("b", "r1", "http://127.0.0.1:9/v.mp4", 0);
        DownloadTaskGroup group = manager.createGroup("grouping", new CopyOnWriteArrayList<>(Arrays.asList(first)), 1, null);
        assertSame(group, manager.createGroup("grouping", new CopyOnWriteArrayList<>(Arrays.asList(again)), 1, null));
        DownloadTask task = manager.getTaskByKey("grouping", "r1http://127.0.0.1:9/v.mp4");
        assertNotNull(task);
        assertSame(again, task.getUnitInfo());

        manager.createGroup("grouping94", new CopyOnWriteArrayList<>(Arrays.asList(first)), 94, null);
        assertNotNull(manager.getTaskByKey("grouping94", "ar1http://127.0.0.1:9/v.mp4"));
        assertNull(manager.getTaskByKey("grouping94", "r1http://127.0.0.1:9/v.mp4"));
        assertNull(manager.createGroup("", new CopyOnWriteArrayList<>(Arrays.asList(first)), 1, null));
    }

    @Test
    public void readyRateDecidesWhichUndownloadedTasksCount() {
        DownloadManager manager = DownloadManager.getInstance();
        AdUnitInfo anyProgress = unit("x", "r2", "http://127.0.0.1:9/x.mp4", 0);
        AdUnitInfo thirtyPercent = unit("y", "r2", "http://127.0.0.1:9/y.mp4", 30);
        manager.createGroup("threshold", new CopyOnWriteArrayList<>(Arrays.asList(anyProgress, thirtyPercent)), 1, null);

        assertTrue(manager.updateTaskCache("threshold", false, 1, true, 1, Arrays.asList(anyProgress, thirtyPercent)));
        assertEquals(1, manager.getTasks("threshold").size());
        assertSame(anyProgress, manager.getResources("threshold").get(0));
        assertFalse(manager.updateTaskCache("threshold", false, 2, true, 1, Arrays.asList(anyProgress, thirtyPercent)));
        assertFalse(manager.updateTaskCache("threshold", false, 1, false, 0, Arrays.asList(thirtyPercent)));
    }

    @Test
    public void startedGroupDownloadsVideoAndReportsItReady() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] video = new byte[20000];
        server.createContext("/ad.mp4", ex -> {
            ex.sendResponseHeaders(200, video.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(video);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.mp4";
            AdUnitInfo info = unit("v", "r3", url, 100);
            String[] ready = new String[1];
            DownloadManager manager = DownloadManager.getInstance();
            manager.createGroup("download", new CopyOnWriteArrayList<>(Arrays.asList(info)), 1, new ResultCallback() {
                @Override
                public void onResult(String videoUrl) {
                    ready[0] = videoUrl;
                }

                @Override
                public void onResultDetail(String videoUrl, String error) {
                }
            });
            manager.startGroup("download");
            DownloadTask task = manager.getTaskByKey("download", "r3" + url);
            for (int i = 0; i < 500 && task.getState() != DownloadTask.STATE_DONE; i++) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(DownloadTask.STATE_DONE, task.getState());
            assertEquals(url, ready[0]);
            assertEquals(video.length, new File(task.getFilePath()).length());
            assertTrue(manager.updateTaskCache("download", false, 1, true, 1, Arrays.asList(info)));
        } finally {
            server.stop(0);
        }
    }
}
