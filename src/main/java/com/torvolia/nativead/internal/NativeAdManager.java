/*
 * Keeps one manager per unit id and passes native ad status checks, cache queries, loads and shows
 * to an AdManager obtained for that id. Loading packs the caller's listeners, the request and a
 * copy of the local parameters into load parameters. Showing merges placement extras with local
 * ones and rejects any entry whose adapter is not a CustomNativeAdapter. It then stamps scenario,
 * custom extension and placement data onto the entry's source detail, bumps its show count and
 * queues a show record.
 */
package com.torvolia.nativead.internal;

import android.content.Context;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdMultipleLoadedListener;
import com.torvolia.core.api.TUAdRequest;
import com.torvolia.core.api.TUAdStatusInfo;
import com.torvolia.core.api.TUShowConfig;
import com.torvolia.core.common.AdManager;
import com.torvolia.core.common.AdShowRecorder;
import com.torvolia.core.common.bidding.AdCacheEntry;
import com.torvolia.core.common.bidding.AdLoadContext;
import com.torvolia.core.common.bidding.AdLoadParams;
import com.torvolia.core.common.bidding.AdSourceData;
import com.torvolia.core.common.lifecycle.AdLoadLifecycleListener;
import com.torvolia.core.common.lifecycle.AdLoadListener;
import com.torvolia.core.common.support.AdRequestHelper;
import com.torvolia.core.common.support.CustomContentHelper;
import com.torvolia.core.common.support.thread.TaskExecutor;
import com.torvolia.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeAdManager {
    public static final String TAG = "o";
    
    /**
     * Holds one instance per unit id, and no entry is ever removed here. ConcurrentHashMap rejects
     * null keys, so getInstance with a null unit id throws NullPointerException.
     */
    private static Map<String, NativeAdManager> instanceCache = new ConcurrentHashMap<>(3);

    private Context appContext;
    private AdManager adManager;
    private String placementId;

    private NativeAdManager(Context context, String unitId) {
        // The application context is kept so that the static cache does not hold a short-lived
        // context, such as an Activity, reachable.
        this.appContext = context.getApplicationContext();
        this.placementId = unitId;
        this.adManager = AdManager.getInstance(context, unitId, "0");
    }

    /**
     * Placement extras go in first and local extras second, so a local key overrides the placement
     * value: placement {a=1, b=2} with local {b=3} gives {a=1, b=3}. A null source is skipped.
     */
    private AdLoadContext buildExtras(Map<String, Object> localExtras) {
        AdLoadContext extras = new AdLoadContext();
        Map<String, Object> merged = new HashMap<>();
        if (adManager != null && adManager.getPlacementExtras() != null) {
            merged.putAll(adManager.getPlacementExtras());
        }
        if (localExtras != null) {
            merged.putAll(localExtras);
        }
        extras.setExtras(merged);

        return extras;
    }

    public static NativeAdManager getInstance(Context context, String unitId) {
        NativeAdManager nativeAdManager = instanceCache.get(unitId);
        // The unlocked get serves the common case, and the second get under the class lock stops
        // two threads from both building a manager for one id. A later call with another context
        // gets the first instance unchanged.
        if (nativeAdManager == null) {
            synchronized (NativeAdManager.class) {
                nativeAdManager = instanceCache.get(unitId);
                if (nativeAdManager == null) {
                    nativeAdManager = new NativeAdManager(context, unitId);
                    instanceCache.put(unitId, nativeAdManager);
                }
            }
        }
        return nativeAdManager;
    }

    public final TUAdStatusInfo checkAdStatus(Context context, Map<String, Object> localParams) {
        return this.adManager.checkAdStatus(context, localParams);
    }

    public final AdCacheEntry showAd(TUShowConfig showConfig, Map<String, Object> localParams) {
        AdLoadContext extras = buildExtras(localParams);
        AdCacheEntry adWrapper = this.adManager.getAdCacheToShow(this.appContext, false, true, extras);
        // Null means nothing can be shown: there is no cache entry, the entry has no ad, or its
        // adapter is not a CustomNativeAdapter.
        if (adWrapper == null || adWrapper.getAd() == null || !(adWrapper.getAdapter() instanceof CustomNativeAdapter)) {
            return null;
        }
        final AdCacheEntry bidCopy = adWrapper;
        // Without a show config, the scenario id and custom extension are written as empty
        // strings, which overwrites whatever the detail held.
        String scenarioId = "";
        String showCustomExt = "";
        AdSourceData adSourceData = bidCopy.getAd().getDetail();
        if (showConfig != null) {
            scenarioId = showConfig.getScenarioId();
            showCustomExt = showConfig.getShowCustomExt();
            CustomContentHelper.applyContentResult(showConfig.getTUCustomContentResult(), adSourceData);
        }
        adSourceData.scenarioId = scenarioId;
        adSourceData.setShowCustomExt(showCustomExt);

        adWrapper.setShowTimes(adWrapper.getShowTimes() + 1);

        // Recording is handed to TaskExecutor, so showAd returns without waiting for it. The count
        // was raised on the caller's thread before the hand-off.
        TaskExecutor.getInstance().execute(new Runnable() {
            public final void run() {
                AdShowRecorder.getInstance().record(bidCopy);
            }
        });


        AdRequestHelper.applyLocalExtras(localParams, adSourceData);
        AdRequestHelper.applyPlacementId(placementId, adSourceData);
        return adWrapper;
    }

    public final List<TUAdInfo> getCachedAds(Context context) {
        return this.adManager.checkValidAdCaches(context);
    }
    
    public final void loadAd(Context context, AdLoadLifecycleListener lifecyclerListener, 
    		AdLoadListener listener,
            TUAdMultipleLoadedListener multipleLoadedListener, Map<String, Object> localParams, TUAdRequest adRequest) {
        AdLoadParams adRequestInfo = new AdLoadParams();
        adRequestInfo.setContext(context);
        adRequestInfo.adRequest = adRequest;
        adRequestInfo.loadListener = listener;
        adRequestInfo.multipleLoadedListener = multipleLoadedListener;
        adRequestInfo.requestType = 0;
        
        if (localParams != null) {
            try {
                // The copy gives the load its own map, so later edits to the caller's map do not
                // reach it. If the copy throws, localExtras stays unset and the load goes ahead.
                adRequestInfo.localExtras = new HashMap<>(localParams);
            } catch (Throwable e) {
            }
        }
        if (adRequest != null) {
            adRequestInfo.bidFloorInfo = adRequest.getTUAdxBidFloorInfo();
        }
        // The stored application context is passed here, while the caller's context travels inside
        // adRequestInfo.
        this.adManager.loadAd(appContext, "0", placementId, adRequestInfo, lifecyclerListener);
    }
}
