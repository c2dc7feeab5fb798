package com.torvolia.core.common.cache2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK core): the records of cached resources by key. */
public final class ResourceInfoManager {
    private static final ResourceInfoManager INSTANCE = new ResourceInfoManager();
    private final Map<String, ResourceInfo> records = new ConcurrentHashMap<>();

    public static ResourceInfoManager getInstance() {
        return INSTANCE;
    }

    public ResourceInfo get(String key) {
        return key == null ? null : records.get(key);
    }
}
