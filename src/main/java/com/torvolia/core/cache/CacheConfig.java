/*
 * Keeps two string maps parsed from JSON text stored under "cached" and "n_cache", plus a base
 * JSON object used to refresh other objects. Call parseCached and parseNCache before the first
 * getMergedCache call, because the merged map is built once, lazily, and never rebuilt.
 * applyCachedValues copies each cached key from the base object into the given object and reports
 * values that differ from the merged map. When the instance is also CacheAware, it then removes
 * resources whose owning key differs.
 */
package com.torvolia.core.cache;

import android.text.TextUtils;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.report.CacheReporter;
import com.torvolia.core.common.res.ResourceManager;
import com.torvolia.core.common.support.CacheKeyUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class CacheConfig {
    final String tag = "n";
    private Map<String, String> cachedMap;
    private Map<String, String> nCacheMap;
    private JSONObject baseObject;
    private Map<String, String> mergedCache;

    private Map<String, String> getCachedMap() {
        return cachedMap;
    }

    private Map<String, String> getNCacheMap() {
        return nCacheMap;
    }

    private JSONObject getBaseObject() {
        return baseObject;
    }

    public final void setBaseObject(JSONObject baseObject) {
        this.baseObject = baseObject;
    }

    public final void parseCached(JSONObject jSONObject) {
        // A missing, empty or malformed "cached" value leaves an empty map, never null, so callers
        // get a map after this returns.
        String optString = jSONObject.optString("cached");
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(optString)) {
            try {
                JSONObject jSONObject2 = new JSONObject(optString);
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    hashMap.put(next, jSONObject2.optString(next));
                }
            } catch (Throwable th) {
            }
        }
        // Replacing the field does not change a merged map that was already built.
        this.cachedMap = hashMap;
    }

    // Copies cached keys from the base object, reports values that differ from the merged cache,
    // and removes stored resources whose owning key no longer matches.
    public final void applyCachedValues(JSONObject jSONObject, String str) {
        String optString = jSONObject.optString("cached");
        Map cache = getMergedCache();
        // Nothing is copied or reported until setBaseObject has supplied a base object.
        if (!TextUtils.isEmpty(optString) && this.baseObject != null) {
            try {
                JSONObject jSONObject2 = new JSONObject(optString);
                // The keys come from a separate parse, so the writes to jSONObject2 inside the
                // loop never touch the object being iterated.
                Iterator<String> keys = new JSONObject(optString).keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    String optString2 = jSONObject2.optString(next);
                    String str2 = (String) cache.get(next);
                    // The base value is copied even when no mismatch is found; opt returns null
                    // for an absent key, and put with null removes that key from the target.
                    jSONObject.put(next, this.baseObject.opt(next));
                    if (!TextUtils.equals(optString2, str2)) {
                        // The report code is "1" when str is null or empty and "2" otherwise.
                        String str3 = "1";
                        if (!TextUtils.isEmpty(str)) {
                            str3 = "2";
                        }
                        CacheReporter.report(str, str3, next, optString2, str2);
                        // A mismatched entry takes the merged value; if the merged map lacks the
                        // key, null is put and the entry is dropped from the embedded object.
                        jSONObject2.put(next, str2);
                    }
                }
                // The rewritten string is stored only if every step above succeeded; on an
                // exception, top-level puts already made stay, but the embedded "cached" text is
                // left unchanged.
                jSONObject.put("cached", jSONObject2.toString());
            } catch (Throwable th) {
            }
        }
        if (this instanceof CacheAware) {
            try {
                // Each of the three key/list pairs is handled the same way. The instance's key
                // must be non-empty and its list non-empty, and the key must differ from the
                // object's value, with absence read as "". Any exception silently skips the
                // removals that remain.
                if (!TextUtils.isEmpty(((CacheAware) this).getKeyOne()) && ((CacheAware) this).getListOne() != null && ((CacheAware) this).getListOne().size() > 0 && !TextUtils.equals(((CacheAware) this).getKeyOne(), jSONObject.optString(CacheAware.Keys.KEY_ONE, ""))) {
                    for (String next2 : ((CacheAware) this).getListOne()) {
                        ResourceManager.getInstance(TaskScheduler.getInstance().getContext()).remove(CacheKeyUtil.buildKey(next2));
                    }
                }
                if (!TextUtils.isEmpty(((CacheAware) this).getKeyTwo()) && ((CacheAware) this).getListTwo() != null && ((CacheAware) this).getListTwo().size() > 0 && !TextUtils.equals(((CacheAware) this).getKeyTwo(), jSONObject.optString(CacheAware.Keys.KEY_TWO, ""))) {
                    for (String next3 : ((CacheAware) this).getListTwo()) {
                        ResourceManager.getInstance(TaskScheduler.getInstance().getContext()).remove(CacheKeyUtil.buildKey(next3));
                    }
                }
                if (!TextUtils.isEmpty(((CacheAware) this).getKeyThree()) && ((CacheAware) this).getListThree() != null && ((CacheAware) this).getListThree().size() > 0 && !TextUtils.equals(((CacheAware) this).getKeyThree(), jSONObject.optString(CacheAware.Keys.KEY_THREE, ""))) {
                    for (String next4 : ((CacheAware) this).getListThree()) {
                        ResourceManager.getInstance(TaskScheduler.getInstance().getContext()).remove(CacheKeyUtil.buildKey(next4));
                    }
                }
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Parses like parseCached, but reads the "n_cache" entry.
     */
    public final void parseNCache(JSONObject jSONObject) {
        String optString = jSONObject.optString("n_cache");
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(optString)) {
            try {
                JSONObject jSONObject2 = new JSONObject(optString);
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    hashMap.put(next, jSONObject2.optString(next));
                }
            } catch (Throwable th) {
            }
        }
        this.nCacheMap = hashMap;
    }

    /**
     * Returns true both before parseNCache has run and after it parsed nothing.
     */
    public final boolean isNCacheEmpty() {
        Map map = this.nCacheMap;
        if (map != null) {
            return map.size() == 0;
        }
        return true;
    }

    /**
     * Synchronized so that concurrent first calls build one shared map; n_cache entries override
     * cached ones, e.g. cached {a:1,b:2} and n_cache {b:3} give {a:1,b:3}.
     */
    public final synchronized Map<String, String> getMergedCache() {
        if (this.mergedCache == null) {
            Map<String, String> hashMap = new HashMap<>();
            this.mergedCache = hashMap;
            Map map = this.cachedMap;
            if (map != null) {
                hashMap.putAll(map);
            }
            Map map2 = this.nCacheMap;
            if (map2 != null) {
                this.mergedCache.putAll(map2);
            }
        }
        return this.mergedCache;
    }
}
