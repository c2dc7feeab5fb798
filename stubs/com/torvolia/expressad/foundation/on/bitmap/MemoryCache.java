package com.torvolia.expressad.foundation.on.bitmap;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK): the process-wide decoded-bitmap memory cache, cleared on low memory. */
public final class MemoryCache {
    private static final Map<String, Bitmap> BITMAPS = new ConcurrentHashMap<>();

    private MemoryCache() {
    }

    public static Bitmap get(String key) {
        return key == null ? null : BITMAPS.get(key);
    }

    public static void clear() {
        BITMAPS.clear();
    }
}
