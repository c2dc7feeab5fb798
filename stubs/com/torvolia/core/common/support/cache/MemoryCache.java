package com.torvolia.core.common.support.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the closed ad SDK's memory cache: the most recently used entries, up to a count.
 */
public class MemoryCache extends LinkedHashMap<String, Object> {
    private final int maxSize;

    public MemoryCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
        return size() > maxSize;
    }
}
