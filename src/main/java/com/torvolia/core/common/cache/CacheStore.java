package com.torvolia.core.common.cache;

import java.util.Map;

/**
 * Unified cache read/write contract.
 * No-op implementations silently swallow write operations.
 */
public interface CacheStore {

    <V> V get(String key, V defaultV);

    void clear();

    void remove(String key);

    Map<String, Object> getAll2();

    <V> void put(String key, V value);

    <V> void putWithFlag(String key, V value, int flag);

    boolean contains2(String key);
}
