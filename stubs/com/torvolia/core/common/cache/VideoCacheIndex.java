package com.torvolia.core.common.cache;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.res.ResourceStorage;
import com.torvolia.core.common.support.CacheKeyUtil;

/**
 * Stand-in for the closed ad SDK's index of cached videos: a video counts as cached when its file is
 * in the resource disk cache (level 4).
 */
public class VideoCacheIndex {
    private static final VideoCacheIndex INSTANCE = new VideoCacheIndex();

    public static VideoCacheIndex getInstance() {
        return INSTANCE;
    }

    public boolean isCached(String url, int percent) {
        return ResourceStorage.getInstance(TaskScheduler.getInstance().getContext()).contains(4, CacheKeyUtil.buildKey(url));
    }
}
