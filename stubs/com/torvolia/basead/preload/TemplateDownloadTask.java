package com.torvolia.basead.preload;

import com.torvolia.basead.helper.StreamCache;
import com.torvolia.core.common.lifecycle.TaskScheduler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the closed ad SDK's template download: fetches the template URL on a background thread
 * into the resource disk cache (level 3).
 */
public class TemplateDownloadTask {
    private final String url;

    public TemplateDownloadTask(String url) {
        this.url = url;
    }

    public void start() {
        TaskScheduler.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    StreamCache.save(url, in, 3);
                } catch (IOException ignored) {
                }
            }
        });
    }
}
