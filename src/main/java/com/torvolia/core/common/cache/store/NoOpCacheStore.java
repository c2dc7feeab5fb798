package com.torvolia.core.common.cache.store;

import com.torvolia.core.common.cache.CacheStore;

import java.util.Map;

/**
 * No-op cache store: silently swallows all writes, returns provided defaults on reads.
 */
public final class NoOpCacheStore implements CacheStore {
    /** Always returns the supplied default value. */
    @Override
    public final <V> V get(String key, V defaultV) {
        return defaultV;
    }

    /** No-op. */
    @Override
    public final void clear() {}

    /** No-op. */
    @Override
    public final void remove(String key) {}

    /** Always returns null. */
    @Override
    public final Map<String, Object> getAll2() {
        return null;
    }

    /** No-op. */
    @Override
    public final <V> void put(String key, V value) {}

    /** No-op. */
    @Override
    public final <V> void putWithFlag(String key, V value, int flags) {}

    /** Always returns false. */
    @Override
    public final boolean contains2(String key) {
        return false;
    }
}
