/*
 * Keeps up to 1000 JSON objects under string keys and evicts the least recently accessed entries
 * once the count passes that limit. The LinkedHashMap is kept in access order, so each get or put
 * moves a key to the end and the first entry is always the eldest, which is the one trimToSize
 * removes. A separate counter tracks the entry count, with each entry costing one, and every map
 * access synchronizes on the instance. The generic get, put and remove cast their arguments to
 * String and JSONObject and then delegate to the typed methods.
 */
package com.torvolia.expressad.foundation.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonLruCache implements Cache
{
    private final int maxSize;
    private final LinkedHashMap<String, JSONObject> map;
    private int size;
    
    public JsonLruCache() {
        this.maxSize = 1000;
        // The third argument true selects access order instead of insertion order, which is what
        // makes the first entry the least recently used one.
        this.map = new LinkedHashMap<String, JSONObject>(0, 0.75f, true);
    }
    
    private void removeEntry(final String s) {
        if (s == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            // The counter drops only when a mapping actually existed, so removing an absent key
            // leaves size unchanged.
            if (this.map.remove(s) != null) {
                --this.size;
            }
        }
    }
    
    private static int sizeOf2() {
        return 1;
    }
    
    // Drops least recently used entries until the size is at most n
    private void trimToSize(final int n) {
        while (true) {
            synchronized (this) {
                // A negative count, or a nonzero count with an empty map, means the counter and
                // the map have drifted apart.
                if (this.size < 0 || (this.map.isEmpty() && this.size != 0)) {
                    throw new IllegalStateException(this.getClass().getName() + ".sizeOf() is reporting inconsistent results!");
                }
                if (this.size <= n || this.map.isEmpty()) {
                    return;
                }
                // In access order the first entry is the least recently used, so it is evicted
                // first.
                final Map.Entry<String, JSONObject> entry = this.map.entrySet().iterator().next();
                if (entry == null) {
                    return;
                }
                final String key = entry.getKey();
                try {
                    this.map.remove(key);
                    --this.size;
                }
                catch (Throwable t) {}
            }
        }
    }
    
    @Override
    public final Object get(final Object o) {
        return this.getJson((String)o);
    }
    
    @Override
    public final void clear() {
        // No count is ever at most -1, so the loop runs until the map is empty and then stops on
        // the isEmpty check.
        this.trimToSize(-1);
    }
    
    @Override
    public final Collection<String> keys() {
        synchronized (this) {
            // The copy lets callers iterate without holding the lock.
            return new HashSet<String>(this.map.keySet());
        }
    }
    
    public final JSONObject getJson(final String s) {
        if (s == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            return this.map.get(s);
        }
    }
    
    @Override
    public final void remove(final Object o) {
        this.removeEntry((String)o);
    }
    
    @Override
    public final boolean put(final Object o, final Object o2) {
        return this.putJson((String)o, (JSONObject)o2);
    }
    
    public final boolean putJson(final String s, final JSONObject jsonObject) {
        if (s == null || jsonObject == null) {
            throw new NullPointerException("key == null || value == null");
        }
        synchronized (this) {
            // The count is raised first and lowered again when put replaced an existing value, so
            // putting "a" twice still leaves size at 1.
            ++this.size;
            if (this.map.put(s, jsonObject) != null) {
                --this.size;
            }
        }
        // Trimming runs after the lock is released; at 1001 entries it removes exactly the eldest
        // one.
        this.trimToSize(this.maxSize);
        return true;
    }
    
    @Override
    public final synchronized String toString() {
        return String.format("LruCache[maxSize=%d]", this.maxSize);
    }
}
