/* Stand-in for the closed ad SDK's ADX cache table (com.torvolia.core.common.db): entries and responses in memory. */
package com.torvolia.core.common.db;

import com.torvolia.core.common.bidding.AdResponse;
import com.torvolia.core.common.bidding.BidCache;
import com.torvolia.core.common.bidding.TimedValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();
    private final Map<String, String> entries = new ConcurrentHashMap<>();
    private final Map<String, AdResponse> responses = new ConcurrentHashMap<>();
    private final Map<String, BidCache> bidCaches = new ConcurrentHashMap<>();

    public static CacheStore getInstance(StoreFactory factory) {
        return INSTANCE;
    }

    public void delete(String key) {
        entries.remove(key);
        responses.remove(key);
    }

    public TimedValue getTimedValue(String key) {
        return null;
    }

    public BidCache getBidCache(String placementId) {
        return bidCaches.get(placementId);
    }

    public void insertEntry(String key, String value) {
        entries.put(key, value);
    }

    public void insertEntryWithKey(String scenario, String value, String key) {
        entries.put(scenario + "_" + key, value);
    }

    public void saveResponse(AdResponse response) {
        responses.put(response.getResponseKey(), response);
    }

    public void saveScenarioResponse(String scenario, AdResponse response) {
        responses.put(scenario, response);
    }

    public String queryString(String key) {
        return entries.get(key);
    }
}
