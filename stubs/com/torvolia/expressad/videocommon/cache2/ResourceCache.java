package com.torvolia.expressad.videocommon.cache2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK): memory cache of downloaded template/end-card resources by URL. */
public final class ResourceCache {
    private static final ResourceCache INSTANCE = new ResourceCache();
    private final Map<String, String> entries = new ConcurrentHashMap<>();

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    public String get(String url) {
        return url == null ? null : entries.get(url);
    }
}
