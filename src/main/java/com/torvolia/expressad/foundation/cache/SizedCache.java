/*
 * Adds a size budget on top of ReferenceCache. A synchronized list holds strong references to
 * admitted values, and an atomic counter sums their sizeOf costs. put evicts values chosen by
 * pickEvictable until the new cost fits within maxSize and then records the value. remove and
 * clear keep the list and the counter in step with the reference map.
 */
package com.torvolia.expressad.foundation.cache;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SizedCache<K, V> extends ReferenceCache<K, V>
{
    /**
     * Equals 16 * 1024 * 1024; the constructor compares maxSize against this same literal.
     */
    private static final int MAX_SIZE_LIMIT = 16777216;
    private final int maxSize;
    private final AtomicInteger currentSize;
    private final List<V> values = Collections.synchronizedList(new LinkedList<V>());
    private static final int DISPLAY_MB = 16;
    
    protected SizedCache(final int maxSize) {
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();
        if (maxSize > 16777216) {
            // Warning text is built but never reported
            String.format("You set too large memory cache size (more than %1$d Mb)", Integer.valueOf(16));
        }
    }
    
    private int getMaxSize() {
        return this.maxSize;
    }
    
    @Override
    public final void clear() {
        this.values.clear();
        this.currentSize.set(0);
        super.clear();
    }
    
    /**
     * It takes no argument, so every value is charged the same cost.
     */
    public abstract int sizeOf();
    
    @Override
    public final void remove(final K k) {
        final V value = this.get(k);
        // The counter is reduced only if the value was still listed, so a value already evicted is
        // not subtracted a second time.
        if (value != null && this.values.remove(value)) {
            this.currentSize.addAndGet(-this.sizeOf());
        }
        super.remove(k);
    }
    
    @Override
    public final boolean put(final K k, final V v) {
        // A value whose cost is not below maxSize is not admitted to the list, and put returns
        // false.
        final int sizeOf = this.sizeOf();
        final int maxSize = this.maxSize;
        int currentSize = this.currentSize.get();
        boolean b;
        if (sizeOf < maxSize) {
            // Evict values until the new one fits
            while (currentSize + sizeOf > maxSize) {
                final V pickEvictable = this.pickEvictable();
                if (this.values.remove(pickEvictable)) {
                    currentSize = this.currentSize.addAndGet(-this.sizeOf());
                }
            }
            this.values.add(v);
            this.currentSize.addAndGet(sizeOf);
            b = true;
        }
        else {
            b = false;
        }
        // The reference map receives the value whether or not it was admitted to the size-tracked
        // list.
        super.put(k, v);
        return b;
    }
    
    public abstract V pickEvictable();
}
