/*
 * Fronts a CacheStore holding bid responses, scenario entries and timed values, plus a per-key
 * win-notice flag kept in shared preferences. Most methods create the store on first use from the
 * supplied context or the scheduler's context, so they still work when the constructor found no
 * context. getPlacementItem keeps one BidCache per placement in memory after the first store read.
 * saveAd parses a response payload before saving it: it normalises the JSON, or blanks it if the
 * parser returns no event info, and registers show and click tracking for ad type 67. cacheAd and
 * recordWinNotice hand their store work to an executor.
 */
package com.torvolia.core.common.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.core.common.bidding.AdEventInfo;
import com.torvolia.core.common.bidding.AdResponse;
import com.torvolia.core.common.bidding.BidCache;
import com.torvolia.core.common.bidding.TimedValue;
import com.torvolia.core.common.db.CacheStore;
import com.torvolia.core.common.db.StoreFactory;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.SharedPrefsHelper;
import com.torvolia.core.common.support.thread.ExecutorHolder;
import com.torvolia.core.common.tracker.ClickRecorder;
import com.torvolia.core.common.tracker.ShowRecorder;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class WinNoticeManager {
    private static volatile WinNoticeManager instance;
    /**
     * One BidCache per placement id with an initial capacity of 3, filled lazily by
     * getPlacementItem.
     */
    ConcurrentHashMap<String, BidCache> bidCaches;

    private CacheStore cacheStore;

    private WinNoticeManager() {
        if (TaskScheduler.getInstance().getContext() != null) {
            this.cacheStore = CacheStore.getInstance(StoreFactory.getInstance(TaskScheduler.getInstance().getContext()));
        }
        // The map is created whether or not a context exists, unlike the store.
        this.bidCaches = new ConcurrentHashMap<>(3);
    }

    public static WinNoticeManager getInstance() {
        if (instance == null) {
            synchronized (WinNoticeManager.class) {
                if (instance == null) {
                    instance = new WinNoticeManager();
                }
            }
        }
        return instance;
    }

    // Parses the response payload and registers its show/click tracking for type 67.
    private static void parseResponse(AdResponse response) {
        // On success the payload is replaced with the re-serialised JSON, and it is set to empty
        // when the parser returns null; if parsing throws, the payload is left unchanged.
        if (!TextUtils.isEmpty(response.payload)) {
            try {
                JSONObject jsonObject = new JSONObject(response.payload);
                AdEventInfo adEventInfo = AdResultParser.parse(response.token, jsonObject, response.adType, true);
                if (adEventInfo == null) {
                    response.payload = "";
                    return;
                }
                response.payload = jsonObject.toString();
                adEventInfo.setExtraInfo(response.extraInfo);
                if (response.adType == 67) {
                    ShowRecorder.getInstance(TaskScheduler.getInstance().getContext()).record(adEventInfo.getShowKey(), adEventInfo.getTrackingValue());
                    ClickRecorder.getInstance(TaskScheduler.getInstance().getContext()).record(adEventInfo.getClickKey(), adEventInfo.getTrackingValue());
                }
            } catch (Throwable e) {
            }
        }
    }

    public static void markWinNotice(Context context, String adtKey) {
        // Stores 1 under the adtKey plus "_win_notice" key; hasWinNotice treats only the value 1
        // as set.
        SharedPrefsHelper.putInt(context, "thinkupadx_file", adtKey + "_win_notice", 1);
    }

    private static boolean hasWinNotice(Context context, String adtKey) {
        // An absent key reads as the default 0, so it returns false.
        return SharedPrefsHelper.getInt(context, "thinkupadx_file", adtKey + "_win_notice", 0) == 1;
    }

    public final void recordWinNotice(final Context context, final String adtKey) {
        // The store delete is queued on the executor, while the preference flag below is removed
        // at once on the caller's thread, so the flag can be gone before the row is deleted.
        ExecutorHolder.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                if (WinNoticeManager.this.cacheStore == null) {
                    WinNoticeManager.this.cacheStore = CacheStore.getInstance(StoreFactory.getInstance(context.getApplicationContext()));
                }
                WinNoticeManager.this.cacheStore.delete(adtKey);
            }
        }, 2);
        SharedPrefsHelper.remove(context, "thinkupadx_file", adtKey + "_win_notice");
    }

    public final TimedValue getUnitConfig(Context context, String scenario) {
        // Synchronous store read; the store is created from the application context if it is still
        // missing.
        if (this.cacheStore == null) {
            this.cacheStore = CacheStore.getInstance(StoreFactory.getInstance(context.getApplicationContext()));
        }
        return this.cacheStore.getTimedValue(scenario);
    }

    /**
     * Like its siblings, this method creates cacheStore if it is not set yet.
     * The BidCache is loaded from the store once and then served from memory.
     */
    public final AdResponse getPlacementItem(String placementId, String cacheKey) {
        // On the first call for a placement the BidCache is read from the store and cached. The
        // cacheKey is then passed to takeBestBid on that cached instance.
        BidCache bidCache = this.bidCaches.get(placementId);
        if (bidCache == null) {
            if (this.cacheStore == null) {
                this.cacheStore = CacheStore.getInstance(StoreFactory.getInstance(TaskScheduler.getInstance().getContext()));
            }
            bidCache = this.cacheStore.getBidCache(placementId);
            this.bidCaches.put(placementId, bidCache);
        }
        return bidCache.takeBestBid(cacheKey);
    }

    public final void saveEntry(Context context, String scenario, String value) {
        if (this.cacheStore == null) {
            this.cacheStore = CacheStore.getInstance(StoreFactory.getInstance(context.getApplicationContext()));
        }
        // Synchronous insert of a scenario and value pair.
        this.cacheStore.insertEntry(scenario, value);
    }

    public final void saveEntryWithKey(Context context, String scenario, String value, String key) {
        if (this.cacheStore == null) {
            this.cacheStore = CacheStore.getInstance(StoreFactory.getInstance(context.getApplicationContext()));
        }
        // Same as saveEntry, but passes an explicit key to the store.
        this.cacheStore.insertEntryWithKey(scenario, value, key);
    }

    public final void cacheAd(final AdResponse response) {
        // The save runs on the executor; the response is captured by reference, so fields changed
        // before the task runs are what get saved.
        ExecutorHolder.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                if (WinNoticeManager.this.cacheStore == null) {
                    WinNoticeManager.this.cacheStore = CacheStore.getInstance(StoreFactory.getInstance(TaskScheduler.getInstance().getContext()));
                }
                WinNoticeManager.this.cacheStore.saveResponse(response);
            }
        }, 2);
    }

    public final void saveAd(String scenario, AdResponse entry) {
        if (this.cacheStore == null) {
            this.cacheStore = CacheStore.getInstance(StoreFactory.getInstance(TaskScheduler.getInstance().getContext()));
        }
        // Follows the same parsing steps as parseResponse, inline.
        if (!TextUtils.isEmpty(entry.payload)) {
            try {
                JSONObject jsonObject = new JSONObject(entry.payload);
                AdEventInfo adEventInfo = AdResultParser.parse(entry.token, jsonObject, entry.adType, true);
                if (adEventInfo == null) {
                    entry.payload = "";
                } else {
                    entry.payload = jsonObject.toString();
                    adEventInfo.setExtraInfo(entry.extraInfo);
                    if (entry.adType == 67) {
                        ShowRecorder.getInstance(TaskScheduler.getInstance().getContext()).record(adEventInfo.getShowKey(), adEventInfo.getTrackingValue());
                        ClickRecorder.getInstance(TaskScheduler.getInstance().getContext()).record(adEventInfo.getClickKey(), adEventInfo.getTrackingValue());
                    }
                }
            } catch (Throwable e) {
            }
        }
        // Always runs, so the response is saved under the scenario even when its payload was
        // blanked, parsing threw or the payload was empty.
        this.cacheStore.saveScenarioResponse(scenario, entry);
    }

    public final String getStringValue(Context context, String scenario) {
        // Synchronous string lookup for the scenario, creating the store from the application
        // context if needed.
        if (this.cacheStore == null) {
            this.cacheStore = CacheStore.getInstance(StoreFactory.getInstance(context.getApplicationContext()));
        }
        return this.cacheStore.queryString(scenario);
    }
}
