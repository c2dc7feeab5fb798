/*
 * Stand-in for the closed ad mediation SDK's entry class (com.torvolia.core.api.TUSDK).
 * No ad service is rebuilt. init() runs the SDK core's own parts: the runtime (TaskScheduler), the
 * lifecycle tracking (ForegroundMonitor, PlaySessionTracker) and the key-value stores' migration.
 * A placement is "known" when it was registered with its network name and revenue, either by
 * registerPlacement(..) or, at init, from the string-array resource "tusdk_placements" (items
 * "placementId|networkName|revenue"). A load of a known placement passes the core's frequency caps
 * (FrequencyStore; the closed service's strategy is not had, so a placement has no caps) and puts a
 * plain placeholder ad into the loaded-ad cache (AdCacheManager, valid 4 h), then answers on the main
 * looper; any other placement id answers a load error. takeLoaded() hands out the best available
 * cached ad once and counts its show (FrequencyStore.recordShow).
 */
package com.torvolia.core.api;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.AdCacheManager;
import com.torvolia.core.common.bidding.AdCacheInfo;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdSourceData;
import com.torvolia.core.common.cache.CacheManager;
import com.torvolia.core.common.lifecycle.ForegroundMonitor;
import com.torvolia.core.common.lifecycle.PlaySessionTracker;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.frequency.FrequencyDatabase;
import com.torvolia.core.frequency.FrequencyStore;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TUSDK {
    /** How long a loaded stand-in ad stays valid in the loaded-ad cache. */
    static final long AD_VALID_MILLIS = 4 * 60 * 60 * 1000L;
    private static final Map<String, TUAdInfo> PLACEMENTS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application trackedApp;

    private TUSDK() {
    }

    public static synchronized void init(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        TaskScheduler.getInstance().init(app, appId);
        if (app instanceof Application && trackedApp != app) {
            trackedApp = (Application) app;
            ((Application) app).registerActivityLifecycleCallbacks(new ForegroundMonitor(true));
            ((Application) app).registerActivityLifecycleCallbacks(new PlaySessionTracker(System.currentTimeMillis()));
        }
        TaskScheduler.getInstance().execute(() -> CacheManager.getInstance().preloadStores(app));
        int res = app.getResources().getIdentifier("tusdk_placements", "array", app.getPackageName());
        if (res == 0) return;
        for (String item : app.getResources().getStringArray(res)) {
            String[] parts = item.split("\\|");
            if (parts.length == 3) registerPlacement(parts[0].trim(), parts[1].trim(), Double.parseDouble(parts[2].trim()));
        }
    }

    public static boolean isCnSDK() {
        return false;
    }

    /** Makes a placement known: its ads load, and their info carries this network name and revenue. */
    public static void registerPlacement(String placementId, String networkName, double revenue) {
        PLACEMENTS.put(placementId, new TUAdInfo(placementId, networkName, revenue));
    }

    /** Makes a placement unknown again: its loads answer a load error. */
    public static void unregisterPlacement(String placementId) {
        PLACEMENTS.remove(placementId);
    }

    /** Callback of a stand-in load, run on the main looper. */
    public interface LoadAnswer {
        void onLoaded(TUAdInfo info);

        void onFailed(AdError error);
    }

    /** Answers a load of the placement on the main looper: a loaded ad's info, or a load error. */
    public static void load(String placementId, LoadAnswer answer) {
        TUAdInfo known = placementId == null ? null : PLACEMENTS.get(placementId);
        AdError error = null;
        TUAdInfo info = null;
        if (known == null) {
            error = new AdError("4001", "no fill: unknown placement " + placementId);
        } else if (FrequencyStore.getInstance(TaskScheduler.getInstance().getContext())
                .checkAdCap(strategyOf(placementId), placementId) != FrequencyDatabase.RESULT_PASS) {
            error = new AdError("4003", "placement capped: " + placementId);
        } else {
            info = new TUAdInfo(placementId, known.networkName, known.revenue);
            AdCacheInfo cached = new AdCacheInfo();
            cached.setAdapter(new PlaceholderAdapter(info));
            cached.setLoadTime(System.currentTimeMillis());
            cached.setValidDuration(AD_VALID_MILLIS);
            cached.setCacheTime(AD_VALID_MILLIS);
            AdCacheManager.getInstance().add(placementId, cached);
        }
        TUAdInfo loaded = info;
        AdError failed = error;
        MAIN.post(() -> {
            if (loaded != null) answer.onLoaded(loaded);
            else answer.onFailed(failed);
        });
    }

    /** Takes the placement's best available loaded ad out of the cache and counts its show; null if none. */
    public static TUAdInfo takeLoaded(String placementId) {
        AdCacheInfo cached = AdCacheManager.getInstance().takeAvailable(placementId);
        if (cached == null) return null;
        cached.setShowTime(1);
        TUAdInfo info = ((PlaceholderAdapter) cached.getAdapter()).info;
        AdSourceData source = new AdSourceData();
        source.requestId = placementId;
        FrequencyStore.recordShow(source, placementId, info.getAdsourceId(), info.getShowId());
        return info;
    }

    /** The placement's strategy: the closed service's is not had, so one without caps. */
    private static PlacementStrategy strategyOf(String placementId) {
        return PlacementStrategy.parse(placementId, new JSONObject());
    }

    /** The network adapter of a placeholder ad: always ready, ranked by its revenue. */
    static final class PlaceholderAdapter extends TUBaseAdAdapter {
        final TUAdInfo info;

        PlaceholderAdapter(TUAdInfo info) {
            this.info = info;
            unitGroupInfo = new AdOffer2(0);
            unitGroupInfo.setPlacementId(info.getPlacementId());
            unitGroupInfo.setEcpm(info.getEcpm());
        }

        @Override
        public boolean internalIsAdReady() {
            return true;
        }
    }
}
