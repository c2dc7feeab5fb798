/* Stand-in for the closed ad SDK's app strategy lookup (com.torvolia.core.cache): one strategy per app id, defaults until the service sends one. */
package com.torvolia.core.cache;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheAwareManager {
    private static final CacheAwareManager INSTANCE = new CacheAwareManager();
    private final Map<String, CacheAware> strategies = new ConcurrentHashMap<>();

    public static CacheAwareManager getInstance(Context context) {
        return INSTANCE;
    }

    public CacheAware get(String appId) {
        return strategies.computeIfAbsent(String.valueOf(appId), k -> new CacheAware());
    }
}
