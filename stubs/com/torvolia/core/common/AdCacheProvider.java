/* Stand-in for the closed ad SDK's shown-ad summary store (com.torvolia.core.common): summaries per key, in memory. */
package com.torvolia.core.common;

import android.content.Context;

import com.torvolia.core.common.bidding.ShowInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheProvider {
    private static final AdCacheProvider INSTANCE = new AdCacheProvider();
    private final Map<String, ShowInfo.UnitGroupSummary[]> summaries = new ConcurrentHashMap<>();

    public static AdCacheProvider forContext(Context context) {
        return INSTANCE;
    }

    public void clearKey(String key) {
        summaries.remove(key);
    }

    public void update(String key, String sourceId, ShowInfo.UnitGroupSummary top, ShowInfo.UnitGroupSummary backup) {
        summaries.put(key, new ShowInfo.UnitGroupSummary[]{top, backup});
    }
}
