/*
 * Holds prepared WindVaneWebView templates in static concurrent maps so they can be reused across
 * requests, split into two independent groups. The first group is selected by template type (94,
 * 287 or any other) and, for 94 and 287, by a persistent flag. putCache fills the non-persistent
 * maps and putPersistentCache the persistent ones, while getCache and removeCache choose a map by
 * AdUnitInfo.isPersistent and use its cache key. The second group is four maps chosen by session
 * and persistent flags, written by putCachedWebview and read by getCachedWebview. No method moves
 * an entry between the two groups.
 */
package com.torvolia.expressad.videocommon;

import android.text.TextUtils;

import com.torvolia.expressad.SdkConfig;
import com.torvolia.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebviewTemplateCache {
    private static final String tagName = "TemplateWebviewCache";
    /**
     * Used for every template type other than 94 and 287. It has no persistent counterpart, so
     * putPersistentCache and clearPersistentCacheByType ignore such types.
     */
    private static ConcurrentHashMap<String, CachedWebview> genericCache = new ConcurrentHashMap<>();
    /**
     * Maps for types 94 and 287 are split by persistence: the Persistent maps are filled by
     * putPersistentCache, and the Transient/Temp ones by putCache.
     */
    private static ConcurrentHashMap<String, CachedWebview> cache94Persistent = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, CachedWebview> cache287Persistent = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, CachedWebview> cache287Transient = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, CachedWebview> cache94Transient = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, CachedWebview> cache287Temp = new ConcurrentHashMap<>();
    /**
     * This and the next three maps form the second group, keyed by the string given to
     * putCachedWebview; the session and persistent flags choose among them.
     */
    private static ConcurrentHashMap<String, CachedWebview> sessionCache = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, CachedWebview> persistentSessionCache = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, CachedWebview> transientCache = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, CachedWebview> persistentTransientCache = new ConcurrentHashMap<>();

    /**
     * Pairs a web view with a ready flag. The tag is stored on the web view itself, so it exists
     * only while a web view is set.
     */
    public static final class CachedWebview {
        private boolean ready;
        private WindVaneWebView webView;

        public final String getTag() {
            // Casts the view's tag to String, so a tag of another type throws ClassCastException;
            // with no web view an empty string is returned.
            return this.webView != null ? (String) this.webView.getTag() : "";
        }

        public final boolean isReady() {
            return this.ready;
        }

        public final WindVaneWebView getWebView() {
            return this.webView;
        }

        public final void setWebView(WindVaneWebView windVaneWebView) {
            this.webView = windVaneWebView;
        }

        public final void setTag(String str) {
            // Without a web view the tag is dropped, so setWebView must come before setTag.
            if (this.webView != null) {
                this.webView.setTag(str);
            }
        }

        public final void setReady(boolean z) {
            this.ready = z;
        }
    }

    /**
     * Clears only the two non-session maps of the second group; the session maps and the
     * template-type maps keep their entries.
     */
    public static void clearTransientCaches() {
        transientCache.clear();
        persistentTransientCache.clear();
    }

    /**
     * Clears only the non-persistent map for the type; e.g. clearCacheByType(94) empties
     * cache94Transient but leaves cache94Persistent, and any type other than 94 or 287 empties
     * genericCache.
     */
    public static void clearCacheByType(int templateType) {
        try {
            switch (templateType) {
                case 94:
                    if (cache94Transient != null) {
                        cache94Transient.clear();
                        return;
                    }
                    return;
                case 287:
                    if (cache287Temp != null) {
                        cache287Temp.clear();
                        return;
                    }
                    return;
                default:
                    if (genericCache != null) {
                        genericCache.clear();
                        return;
                    }
                    return;
            }
        } catch (Exception e) {
            // Exceptions are printed only when SdkConfig.DEBUG is true and are otherwise ignored.
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null unitInfo is ignored. The map is chosen exactly as getCache chooses it, so the entry
     * removed here is the one getCache would return for the same type and unit.
     */
    public static void removeCache(int templateType, AdUnitInfo unitInfo) {
        if (unitInfo != null) {
            try {
                // The put methods take their key as a plain string, so an entry is found here only
                // if it was stored under the same value getCacheKey returns.
                String key = unitInfo.getCacheKey();
                switch (templateType) {
                    case 94:
                        if (unitInfo.isPersistent()) {
                            if (cache94Persistent != null) {
                                cache94Persistent.remove(key);
                                return;
                            }
                            return;
                        } else if (cache94Transient != null) {
                            cache94Transient.remove(key);
                            return;
                        }
                        return;
                    case 287:
                        if (unitInfo.isPersistent()) {
                            if (cache287Persistent != null) {
                                cache287Persistent.remove(key);
                                return;
                            }
                            return;
                        } else if (cache287Temp != null) {
                            cache287Temp.remove(key);
                            return;
                        }
                        return;
                    default:
                        if (genericCache != null) {
                            genericCache.remove(key);
                            return;
                        }
                        return;
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the non-persistent map for types 94 and 287, and genericCache for any other type; a
     * later put with the same requestId replaces the earlier entry. A null requestId or
     * cachedWebview makes ConcurrentHashMap.put throw NullPointerException, which the catch
     * absorbs.
     */
    public static void putCache(int templateType, String requestId, CachedWebview cachedWebview) {
        try {
            switch (templateType) {
                case 94:
                    if (cache94Transient == null) {
                        cache94Transient = new ConcurrentHashMap<>();
                    }
                    cache94Transient.put(requestId, cachedWebview);
                    return;
                case 287:
                    if (cache287Temp == null) {
                        cache287Temp = new ConcurrentHashMap<>();
                    }
                    cache287Temp.put(requestId, cachedWebview);
                    return;
                default:
                    if (genericCache == null) {
                        genericCache = new ConcurrentHashMap<>();
                    }
                    genericCache.put(requestId, cachedWebview);
                    return;
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes requestId from all four maps of the second group and leaves the template-type maps
     * untouched. There is no catch, so a null requestId throws NullPointerException from
     * ConcurrentHashMap.containsKey.
     */
    public static void removeCacheKey(String requestId) {
        if (sessionCache.containsKey(requestId)) {
            sessionCache.remove(requestId);
        }
        if (transientCache.containsKey(requestId)) {
            transientCache.remove(requestId);
        }
        if (persistentSessionCache.containsKey(requestId)) {
            persistentSessionCache.remove(requestId);
        }
        if (persistentTransientCache.containsKey(requestId)) {
            persistentTransientCache.remove(requestId);
        }
    }

    private static void clearSessionCache() {
        sessionCache.clear();
    }

    /**
     * Removes sessionCache keys that start with prefix, or empties sessionCache when prefix is
     * null or empty. In both cases persistentSessionCache is emptied completely; e.g. prefix "a_"
     * removes "a_1" but keeps "b_1" in sessionCache.
     */
    public static void removeSessionCacheByPrefix(String prefix) {
        if (!TextUtils.isEmpty(prefix)) {
            Iterator<String> iterator = sessionCache.keySet().iterator();
            // ConcurrentHashMap iterators are weakly consistent, so removing from the map while
            // iterating does not throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (!TextUtils.isEmpty(next) && next.startsWith(prefix)) {
                    sessionCache.remove(next);
                }
            }
        } else {
            sessionCache.clear();
        }
        persistentSessionCache.clear();
    }

    /**
     * Returns null for a null unitInfo, an empty map, an absent key or a caught exception. Types
     * 94 and 287 pick the persistent or non-persistent map by unitInfo.isPersistent(); e.g. type
     * 287 with a non-persistent unit reads cache287Temp, which putCache(287, ...) fills.
     */
    public static CachedWebview getCache(int templateType, AdUnitInfo unitInfo) {
        CachedWebview cachedWebview = null;
        if (unitInfo != null) {
            try {
                String key = unitInfo.getCacheKey();
                switch (templateType) {
                    case 94:
                        if (unitInfo.isPersistent()) {
                            // An empty map skips the lookup and falls through to the break,
                            // leaving the result null.
                            if (cache94Persistent != null && cache94Persistent.size() > 0) {
                                cachedWebview = cache94Persistent.get(key);
                                break;
                            }
                        } else if (cache94Transient != null && cache94Transient.size() > 0) {
                            cachedWebview = cache94Transient.get(key);
                            break;
                        }
                        break;
                    case 287:
                        if (unitInfo.isPersistent()) {
                            if (cache287Persistent != null && cache287Persistent.size() > 0) {
                                cachedWebview = cache287Persistent.get(key);
                                break;
                            }
                        } else if (cache287Temp != null && cache287Temp.size() > 0) {
                            cachedWebview = cache287Temp.get(key);
                            break;
                        }
                        break;
                    default:
                        if (genericCache != null && genericCache.size() > 0) {
                            // This branch returns directly; when genericCache is empty it falls
                            // out of the switch and returns null.
                            return genericCache.get(key);
                        }
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        return cachedWebview;
    }

    public static CachedWebview getCachedWebview(String requestId) {
        // Checks the maps in a fixed order: sessionCache, persistentSessionCache, transientCache,
        // then persistentTransientCache. The first map holding requestId wins, so if a key sits in
        // two maps the earlier one is returned; if none holds it, the result is null.
        return sessionCache.containsKey(requestId) ? sessionCache.get(requestId) : persistentSessionCache.containsKey(requestId) ? persistentSessionCache.get(requestId) : transientCache.containsKey(requestId) ? transientCache.get(requestId) : persistentTransientCache.containsKey(requestId) ? persistentTransientCache.get(requestId) : null;
    }

    /**
     * Mirrors the selection used by the typed put, get and remove methods: types 94 and 287 choose
     * by the persistent flag, and any other type gets genericCache whatever the flag.
     */
    private static ConcurrentHashMap<String, CachedWebview> getCacheMap(int templateType, boolean persistent) {
        switch (templateType) {
            case 94:
                return persistent ? cache94Persistent : cache94Transient;
            case 287:
                return persistent ? cache287Persistent : cache287Temp;
            default:
                return genericCache;
        }
    }

    /**
     * Empties both session maps; the non-session maps and the template-type maps keep their
     * entries.
     */
    public static void clearSessionCaches() {
        sessionCache.clear();
        persistentSessionCache.clear();
    }

    /**
     * Only types 94 and 287 have persistent maps, so any other type returns without clearing
     * anything and genericCache keeps its entries.
     */
    public static void clearPersistentCacheByType(int templateType) {
        try {
            switch (templateType) {
                case 94:
                    if (cache94Persistent != null) {
                        cache94Persistent.clear();
                        return;
                    }
                    return;
                case 287:
                    if (cache287Persistent != null) {
                        cache287Persistent.clear();
                        return;
                    }
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the persistent map for types 94 and 287; for any other type the entry is discarded,
     * since genericCache has no persistent variant.
     */
    public static void putPersistentCache(int templateType, String requestId, CachedWebview cachedWebview) {
        try {
            switch (templateType) {
                case 94:
                    if (cache94Persistent == null) {
                        cache94Persistent = new ConcurrentHashMap<>();
                    }
                    cache94Persistent.put(requestId, cachedWebview);
                    return;
                case 287:
                    if (cache287Persistent == null) {
                        cache287Persistent = new ConcurrentHashMap<>();
                    }
                    cache287Persistent.put(requestId, cachedWebview);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isSessionCache picks the session or non-session pair and isPersistent picks within it; e.g.
     * (true, false) stores in sessionCache and (false, true) in persistentTransientCache. Entries
     * are read back with getCachedWebview.
     */
    public static void putCachedWebview(String templateUrl, CachedWebview view, boolean isSessionCache, boolean isPersistent) {
        if (isSessionCache) {
            if (isPersistent) {
                persistentSessionCache.put(templateUrl, view);
            } else {
                sessionCache.put(templateUrl, view);
            }
        } else if (isPersistent) {
            persistentTransientCache.put(templateUrl, view);
        } else {
            transientCache.put(templateUrl, view);
        }
    }

    private static void removeCacheByPrefix(String prefix, boolean isSessionCache, boolean isPersistent) {
        // Iterates the same map that the flags select for removal, using the same mapping as
        // putCachedWebview; a null prefix throws NullPointerException on the first key.
        for (Map.Entry<String, CachedWebview> entry : (isSessionCache ? isPersistent ? persistentSessionCache : sessionCache : isPersistent ? persistentTransientCache : transientCache).entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                if (isSessionCache) {
                    if (isPersistent) {
                        persistentSessionCache.remove(entry.getKey());
                    } else {
                        sessionCache.remove(entry.getKey());
                    }
                } else if (isPersistent) {
                    persistentTransientCache.remove(entry.getKey());
                } else {
                    transientCache.remove(entry.getKey());
                }
            }
        }
    }

    /**
     * Matches anywhere in the key, not only at its start; e.g. "x" removes both "x1" and "ax".
     * persistentSessionCache is not touched.
     */
    public static void removeSessionCacheContaining(String substring) {
        for (Map.Entry<String, CachedWebview> entry : sessionCache.entrySet()) {
            if (entry.getKey().contains(substring)) {
                sessionCache.remove(entry.getKey());
            }
        }
    }

    /**
     * Same effect as removeCacheByPrefix(prefix, false, false).
     */
    private static void removeTransientCacheByPrefix(String prefix) {
        for (Map.Entry<String, CachedWebview> entry : transientCache.entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                transientCache.remove(entry.getKey());
            }
        }
    }

    /**
     * Same effect as removeCacheByPrefix(prefix, false, true).
     */
    private static void removePersistentTransientCacheByPrefix(String prefix) {
        for (Map.Entry<String, CachedWebview> entry : persistentTransientCache.entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                persistentTransientCache.remove(entry.getKey());
            }
        }
    }

    /**
     * Substring counterpart of removeSessionCacheContaining for the persistent session map;
     * sessionCache is not touched.
     */
    public static void removePersistentSessionCacheContaining(String substring) {
        for (Map.Entry<String, CachedWebview> entry : persistentSessionCache.entrySet()) {
            if (entry.getKey().contains(substring)) {
                persistentSessionCache.remove(entry.getKey());
            }
        }
    }
}
