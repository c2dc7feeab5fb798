/*
 * Keeps ad offers in memory under string keys, through one lazily created process-wide instance;
 * callers store an offer with putAd and fetch it once with removeAd, which also deletes it from
 * the map.
 */
package com.torvolia.basead.ui.cache;

import android.text.TextUtils;

import com.torvolia.core.basead.model.OfferInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存单例
 */
public class AdCache {
    /**
     * AdCache单例
     */
    private static volatile AdCache instance;

    private Map<String, OfferInfo> adMap =  new HashMap();

    private AdCache() {

    }

    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    public final OfferInfo removeAd(String key) {
        // A null or empty key returns null without touching the map; a found entry is removed, so
        // a second call with that key returns null.
        return TextUtils.isEmpty(key) ? null : this.adMap.remove(key);
    }

    public final void putAd(String placementIdRequestIdAdIndex, OfferInfo result) {
        // Null or empty keys and null offers are dropped silently.
        if (!TextUtils.isEmpty(placementIdRequestIdAdIndex) && result != null) {
            this.adMap.put(placementIdRequestIdAdIndex, result);
        }

    }

}
