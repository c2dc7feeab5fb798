/*
 * Shared per-ad state: the current offer key, loaded flag, adType, JSON data, loaders by type, and
 * three lazily created maps for extras, string extras and params. The put methods create their
 * maps on first use under this object's monitor, then write to thread-safe maps. Listener caches
 * are gathered through addListeners, and reportParam forwards to them once any exist. getLock
 * hands out a separate monitor for callers to coordinate on.
 */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.common.loader.AdLoader;
import com.torvolia.core.common.support.ArrayUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AdStateHolder {
    private FilterMatcher currentOffer;
    private boolean loaded;
    private Map<String, Object> extras;
    private Map<String, AdLoader> loaders = new ConcurrentHashMap<>(1);
    private Map<String, String> params;
    private String adType = "";

    /**
     * Exposed via getLock; distinct from the monitor on this object that guards lazy map creation.
     */
    final Object lock = new Object();
    private Map<String, String> stringExtras;
    private JSONObject jsonData = null;

    private ListenerHolder listenerHolder = null;

    /**
     * Returns "" when no param was ever put, but null for a key absent from an existing map, so
     * callers must handle both.
     */
    public final String removeParam(String key) {
        final Map<String, String> local = params;
        if (local == null) {
            return "";
        }
        return local.remove(key);
    }

    public final Map<String, Object> getExtras() {
        return extras;
    }

    public final void putStringExtra(String key, String value) {
        // Creation is guarded so two first writers end up sharing one map; the put itself relies
        // on ConcurrentHashMap, which throws on a null key or value.
        synchronized (this) { if (stringExtras == null) stringExtras = new ConcurrentHashMap<>(2); }
        stringExtras.put(key, value);
    }

    public final FilterMatcher getCurrentOffer() {
        return currentOffer;
    }

    public final String getStringExtra(String key) {
        // Null before any string extra has been put.
        return stringExtras == null ? null : stringExtras.get(key);
    }

    public final AdLoader getLoader(String key) {
        return loaders.get(key);
    }

    public final Object getLock() {
        return lock;
    }

    public final void setAdInfo(TUAdInfo info) {
        if (info != null) {
            // The offer is keyed by ad source id, show id and network firm id; passing null clears
            // it.
            currentOffer = new FilterMatcher(info.getAdsourceId(), info.getShowId(), info.getNetworkFirmId());
        } else {
            currentOffer = null;
        }
    }

    public final void putLoader(String type, AdLoader value) {
        loaders.put(type, value);
    }

    public final void putExtra(String key, Object value) {
        synchronized (this) { if (extras == null) extras = new ConcurrentHashMap<>(2); }
        extras.put(key, value);
    }

    public final void putParam(String key, String value) {
        synchronized (this) {
            if (params == null) {
                params = new ConcurrentHashMap<>(2);
            }
        }
        params.put(key, value);
    }

    public final void reportParam(String url, String code, String message) {
        // Does nothing until addListeners has created the holder.
        if (listenerHolder != null) {
            listenerHolder.report(url, code, message);
        }
    }

    public final void addListeners(String id, List<AdCacheInfo> caches) {
        if (listenerHolder == null) {
            listenerHolder = new ListenerHolder();
        }
        listenerHolder.add(id, caches);
    }

    public final void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public final void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final void setAdType(Object[] types) {
        // Stores the joined form of the array, not the array itself.
        adType = ArrayUtils.join(types);
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final JSONObject getJsonData() {
        return jsonData;
    }

    public final String getAdType() {
        return adType;
    }
}
