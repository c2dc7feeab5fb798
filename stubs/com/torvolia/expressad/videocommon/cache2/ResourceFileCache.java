package com.torvolia.expressad.videocommon.cache2;

import com.torvolia.expressad.foundation.setup.FileUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK): file cache of template/end-card resources by URL; a hit is a path whose file exists. */
public final class ResourceFileCache {
    private final Map<String, String> paths = new ConcurrentHashMap<>();

    public String get(String url) {
        String path = url == null ? null : paths.get(url);
        return FileUtils.exists(path) ? path : null;
    }

    public static final class Holder {
        public static final ResourceFileCache INSTANCE = new ResourceFileCache();
    }
}
