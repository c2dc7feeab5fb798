/* Stand-in for the closed ad SDK's bitmap LRU cache (com.torvolia.core.common.res): the framework's LruCache. */
package com.torvolia.core.common.res;

import android.util.LruCache;

public class BitmapLruCache<K, V> extends LruCache<K, V> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
}
