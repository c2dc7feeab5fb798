package com.torvolia.expressad.videocommon.cache2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK): index from resource key to its stored path. */
public class ResourceStore {
    private static final ResourceStore INSTANCE = new ResourceStore();
    private final Map<String, String> paths = new ConcurrentHashMap<>();

    public static ResourceStore getInstance() {
        return INSTANCE;
    }

    public String lookup(String key) {
        return key == null ? null : paths.get(key);
    }
}
