/* Stand-in for the closed ad SDK's strategy store handle (com.torvolia.core.cache): keeps strategies in memory. */
package com.torvolia.core.cache;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HandlerProvider {
    private final Map<String, CacheConfig> configs = new ConcurrentHashMap<>();
    public final Map<String, PlacementStrategy> strategies = new ConcurrentHashMap<>();

    public CacheConfig getCacheConfig(String placementId, int type) {
        return configs.get(placementId + type);
    }

    public void saveStrategy(String placementId, PlacementStrategy strategy, JSONObject json, int type) {
        strategies.put(placementId, strategy);
    }
}
