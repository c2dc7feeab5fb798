/*
 * Keeps one shared MemoryCache and CacheStore for ad data, both built with the SDK context on the
 * first getInstance call. Callers reach them through the getters, which never rebuild them.
 */
package com.torvolia.basead.ad;

import android.content.Context;

import com.torvolia.core.common.lifecycle.SdkContext;
import com.torvolia.core.common.support.cache.MemoryCache;

public final class AdCacheHolder {
    /**
     * Volatile so that a thread seeing a non-null instance outside the lock also sees its
     * constructed fields.
     */
    private static volatile AdCacheHolder instance;
    private MemoryCache adCache;
    private Context context;
    private com.torvolia.core.common.support.cache.store.CacheStore cacheStore;

    private AdCacheHolder() {
        this.context = SdkContext.getInstance().getContext();
        this.adCache = new MemoryCache(50);
        this.cacheStore = new com.torvolia.core.common.support.cache.store.CacheStore();
    }

    public static AdCacheHolder getInstance() {
        if (instance == null) {
            synchronized (ClickRecordManager.class) {
                if (instance == null) {
                    instance = new AdCacheHolder();
                }
            }
        }
        return instance;
    }

    public final MemoryCache getCache() {
        return this.adCache;
    }

    public final com.torvolia.core.common.support.cache.store.CacheStore getCacheStore() {
        return this.cacheStore;
    }
}
