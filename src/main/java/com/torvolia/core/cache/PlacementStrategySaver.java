/*
 * Holds parsed placement strategies in three in-memory maps keyed by two joined ids, with the map
 * picked by load type. Default and cold-start entries are also written as JSON strings to the
 * "torvolia_sdk" shared preferences, and on a map miss loadStrategyFromStore reads them back,
 * parses them and caches the result. A per-pair request count tells whether a load is the first,
 * which decides whether the cold-start or the default store is tried first. A per-id type set
 * through setStrategyType steers getStrategy.
 */
package com.torvolia.core.cache;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.SharedPrefsHelper;
import com.torvolia.core.common.support.thread.TaskExecutor;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import ads.core.ParamFactory;

/**
 * Load types used as keys into the strategy maps:
 * 0 = default (persisted), 1 = memory only, 2 = cold start (persisted).
 */
public final class PlacementStrategySaver {

    private static final String TAG = "PlaceStrategySaver";
    private final Context context;
    private final ConcurrentHashMap<String, PlacementStrategy> coldStartStrategies = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, PlacementStrategy> defaultStrategies = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, PlacementStrategy> memoryStrategies = new ConcurrentHashMap<>();
    /**
     * Keyed by the joined pair; an absent entry means no request was recorded yet.
     */
    private final ConcurrentHashMap<String, Integer> requestCounts = new ConcurrentHashMap<>();
    /**
     * Keyed by the second id alone, unlike the other maps.
     */
    private final ConcurrentHashMap<String, Integer> strategyTypes = new ConcurrentHashMap<>();

    public PlacementStrategySaver(Context context) {
        this.context = context;
    }

    public static Context getContext(PlacementStrategySaver saver) {
        return saver.context;
    }

    /**
     * Cold-start and default copies of one key get different suffixes, so both can be persisted
     * side by side.
     */
    private static String buildSaveKey(final String placementId, final boolean coldStart) {
        return ParamFactory.concat3(placementId, "_", coldStart ? "PL_SY_COLD_START" : "PL_SY");
    }

    public static String getSaveKey(String placementId, boolean cold) {
        return buildSaveKey(placementId, cold);
    }

    private boolean hasCachedStrategy(String placementId, String adsourceId) {
        PlacementStrategy strategy = loadStrategyFromStore(placementId, adsourceId, 0);
        return strategy != null;
    }

    /**
     * Type 1 drops only the memory entry and touches no preferences; 0 and 2 drop their map entry
     * and the matching persisted key; any other type removes only the persisted default key.
     */
    public final void clearStrategy(String id, String placementId, int loadType) {
        String memoKey = ParamFactory.concat2(id, placementId);
        if (loadType == 1) {
            memoryStrategies.remove(memoKey);
            return;
        }
        boolean isColdStart = false;
        if (loadType == 2) {
            coldStartStrategies.remove(memoKey);
        }
        if (loadType == 0) {
            defaultStrategies.remove(memoKey);
        }
        if (loadType == 2) {
            isColdStart = true;
        }
        SharedPrefsHelper.remove(context, "torvolia_sdk", buildSaveKey(memoKey, isColdStart));
    }

    /**
     * Stays true until incrementRequestCount has run for the pair.
     */
    public final boolean isFirstLoad(String a, String b) {
        String key = ParamFactory.concat2(a, b);
        return requestCounts.get(key) == null;
    }

    /**
     * Type comes from strategyTypes by the second id, 0 when unset; for type 1 the default store
     * is preferred and the memory map is only the fallback.
     */
    public final PlacementStrategy getStrategy(String s, String x) {
        String v = s + x;
        Integer type = strategyTypes.get(x);
        int loadType = type == null ? 0 : type;
        if (loadType == 1) {
            PlacementStrategy strategy = loadStrategyFromStore(s, x, 0);
            if (strategy != null) {
                return strategy;
            }
        }
        return loadStrategyFromStore(s, x, loadType);
    }

    /**
     * On a first load, with no count yet, the cold-start store is tried before the default one; on
     * later loads the default store is tried before the cold-start one.
     */
    public final PlacementStrategy loadStrategy(String a, String b) {
        String id = ParamFactory.concat2(a, b);
        int requestCount = requestCounts.get(id) == null
                ? 2
                : 0;
        PlacementStrategy strategy = loadStrategyFromStore(a, b, requestCount);
        if (strategy == null && requestCount == 2) {
            return loadStrategyFromStore(a, b, 0);
        }
        if (strategy == null) {
            strategy = loadStrategyFromStore(a, b, 2);
        }
        return strategy;
    }

    public final void setStrategyType(String s, int i) {
        strategyTypes.put(s, i);
    }

    public final PlacementStrategy loadStrategyFromStore(String placementId, String type, int loadType) {
        String key = ParamFactory.concat2(placementId, type);
        // Type 1 selects the memory map, 2 the cold-start map and every other value the default
        // map.
        ConcurrentHashMap<String, PlacementStrategy> map = loadType == 1
                ? memoryStrategies
                : (loadType == 2 ? coldStartStrategies : defaultStrategies);
        PlacementStrategy cached = map.get(key);
        if (cached != null) {
            return cached;
        }
        // Memory-only entries have no persisted copy, so a miss ends here.
        if (loadType == 1) {
            return null;
        }
        boolean isColdStart = loadType == 2;
        String json = SharedPrefsHelper.getString(context, "torvolia_sdk", buildSaveKey(key, isColdStart), "");
        if (!TextUtils.isEmpty(json)) {
            try {
                // The second id is passed as the placement id; parse errors are ignored and give
                // null.
                PlacementStrategy strategy = PlacementStrategy.parse(type, new JSONObject(json));
                if (strategy != null) {
                    // The store's type is recorded on the strategy before it is cached, so later
                    // map hits return it already tagged.
                    strategy.setLoadType(loadType);
                    map.put(key, strategy);
                    return strategy;
                }
            } catch (Throwable ignored) {}
        }
        return null;
    }

    /**
     * Does nothing without a context, a strategy and both ids; type 1 lives only in memory and
     * every other type other than 2 goes to the default map.
     */
    public final void saveStrategy(String placementId, String type, PlacementStrategy strategy, JSONObject json, int loadType) {
        if (context == null || strategy == null || TextUtils.isEmpty(placementId) || TextUtils.isEmpty(type)) {
            return;
        }
        String key = ParamFactory.concat2(placementId, type);
        if (loadType == 1) {
            memoryStrategies.put(key, strategy);
            return;
        }
        boolean isColdStart = false;
        if (loadType == 2) {
            coldStartStrategies.put(key, strategy);
            isColdStart = true;
        } else {
            defaultStrategies.put(key, strategy);
        }
        // Strategies with cache type 1 or marked memory-only are not persisted; the scheduler is
        // only told of the update.
        if (strategy.getCacheType() == 1 || strategy.isMemoryOnly()) {
            TaskScheduler.getInstance().onStrategyUpdated();
            return;
        }
        final boolean finalColdStart = isColdStart;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                // The write runs on the executor thread; a null JSON stores an empty string, which
                // later reads treat as absent.
                String data = json == null ? "" : json.toString();
                SharedPrefsHelper.putString(PlacementStrategySaver.getContext(PlacementStrategySaver.this), "torvolia_sdk", PlacementStrategySaver.getSaveKey(key, finalColdStart), data);
            }
        });
    }

    public final void incrementRequestCount(String a, String b) {
        String k = ParamFactory.concat2(a, b);
        // Compare-and-set loop that retries when another thread changed the count between read and
        // write, so concurrent increments are not lost.
        for (;;) {
            Integer count = requestCounts.get(k);
            if (count == null) {
                if (requestCounts.putIfAbsent(k, 1) == null) {
                    return;
                }
            } else if (requestCounts.replace(k, count, count + 1)) {
                return;
            }
        }
    }

    public final int getRequestCount(String a, String b) {
        String k = ParamFactory.concat2(a, b);
        Integer count = requestCounts != null ? requestCounts.get(k) : null;
        // An unseen pair reports 1, the same as a pair counted once.
        return count != null ? count : 1;
    }
}
