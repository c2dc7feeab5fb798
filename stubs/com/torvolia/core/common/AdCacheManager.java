/* Stand-in for the closed ad SDK's loaded-ad registry (com.torvolia.core.common): loaded ads per placement, in memory. */
package com.torvolia.core.common;

import com.torvolia.core.common.bidding.AdCacheInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, List<AdCacheInfo>> ads = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    /** Adds a loaded ad and keeps the placement's ads in rank order. */
    public synchronized void add(String placementId, AdCacheInfo info) {
        List<AdCacheInfo> list = ads.computeIfAbsent(placementId, k -> new ArrayList<>());
        list.add(info);
        Collections.sort(list);
    }

    /** The best-ranked ad of the placement that is still available, or null; expired ones are dropped and destroyed. */
    public synchronized AdCacheInfo takeAvailable(String placementId) {
        List<AdCacheInfo> list = ads.get(placementId);
        if (list == null) return null;
        for (AdCacheInfo info : new ArrayList<>(list)) {
            list.remove(info);
            if (info.isAvailable()) return info;
            info.scheduleDestroy();
        }
        return null;
    }

    public synchronized void clear(String placementId) {
        List<AdCacheInfo> list = ads.remove(placementId);
        if (list != null) for (AdCacheInfo info : list) info.scheduleDestroy();
    }
}
