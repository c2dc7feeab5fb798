/* Stand-in for the closed ad SDK's source-result store (com.torvolia.core.common.storage): group caches per id, in memory. */
package com.torvolia.core.common.storage;

import android.content.Context;

import com.torvolia.core.common.bidding.GroupCache;
import com.torvolia.core.common.bidding.RuleSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SourceCacheManager {
    private static final SourceCacheManager INSTANCE = new SourceCacheManager();
    private final Map<String, GroupCache> caches = new ConcurrentHashMap<>();

    public static SourceCacheManager getInstance(Context context) {
        return INSTANCE;
    }

    public void remove(String id) {
        caches.remove(id);
    }

    public GroupCache getGroupCache(String id) {
        return caches.get(id);
    }

    public void save(RuleSource source) {
        caches.computeIfAbsent(source.getUnitId(), GroupCache::new);
    }
}
