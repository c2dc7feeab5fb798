/*
 * Abstract cache that stores each value wrapped in a Reference made by the subclass, inside a
 * synchronized HashMap. get unwraps that reference and returns null both when the key is absent
 * and when the referent has been cleared.
 */
package com.torvolia.expressad.foundation.cache;

import java.util.Collections;
import java.util.HashMap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public abstract class ReferenceCache<K, V> implements Cache<K, V>
{
    protected static final String CACHE_NAME = "cache";
    private final Map<K, Reference<V>> map;
    
    public ReferenceCache() {
        this.map = Collections.synchronizedMap(new HashMap<K, Reference<V>>());
    }
    
    @Override
    public void clear() {
        this.map.clear();
    }
    
    /**
     * Subclasses choose the reference kind, and put stores whatever this method returns.
     */
    public abstract Reference<V> createReference(final V p0);
    
    @Override
    public final V get(final K k) {
        final Reference<V> reference = this.map.get(k);
        V value;
        if (reference != null) {
            value = reference.get();
        }
        else {
            value = null;
        }
        return value;
    }
    
    @Override
    public final Collection<K> keys() {
        // Iterating a synchronizedMap's key view requires holding the map's own lock; the copy can
        // then be used after the lock is released.
        synchronized (this.map) {
            return new HashSet<K>(this.map.keySet());
        }
    }
    
    @Override
    public void remove(final K k) {
        this.map.remove(k);
    }
    
    @Override
    public boolean put(final K k, final V v) {
        this.map.put(k, this.createReference(v));
        return true;
    }
}
