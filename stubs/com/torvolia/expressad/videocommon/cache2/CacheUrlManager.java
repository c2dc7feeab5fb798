package com.torvolia.expressad.videocommon.cache2;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK): where a template URL was cached on disk, or null. */
public final class CacheUrlManager {
    private static final CacheUrlManager INSTANCE = new CacheUrlManager();
    private final Map<String, String> paths = new ConcurrentHashMap<>();

    public static CacheUrlManager getInstance() {
        return INSTANCE;
    }

    public String getCachedPath(String url) {
        return TextUtils.isEmpty(url) ? null : paths.get(url);
    }
}
