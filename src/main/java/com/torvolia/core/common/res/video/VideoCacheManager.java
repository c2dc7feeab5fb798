package com.torvolia.core.common.res.video;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** Keeps one download task per key. */
public class VideoCacheManager {
    private final Map<String, VideoDownloadTask> entries = new HashMap<>();
    private static volatile VideoCacheManager instance;

    /** Creates a new VideoCacheManager. */
    private VideoCacheManager() {}

    /** Returns the shared VideoCacheManager. */
    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    /** Removes the task stored under the key. */
    public final synchronized void remove(String key) {
        if (entries == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Map<String, VideoDownloadTask> entries = this.entries;
        entries.remove(key);
    }

    /** Lets the stored task download the whole file and starts it if needed. */
    public final synchronized void pause(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        } else {
            var video = entries.get(key);
            if (video != null) {
                video.startFullDownload();
            } else {
                return;
            }
        }
    }

    /** Gets or creates a VideoDownloadTask. */
    public final synchronized VideoDownloadTask getOrCreate(String key) {
        var video = entries.get(key);
        if (video != null) {
            return video;
        }
        video = new VideoDownloadTask(key);
        entries.put(key, video);
        return video;
    }

    /** Returns the stored task to limited downloading. */
    public final synchronized void resume(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        } else {
            var video = entries.get(key);
            if (video != null) {
                video.resetFullDownload();
            }
        }
    }
}
