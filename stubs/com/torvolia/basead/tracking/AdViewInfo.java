package com.torvolia.basead.tracking;

import com.torvolia.core.common.bidding.CacheConfig;

/**
 * Stand-in for the closed ad SDK's size, position and state of an ad view.
 */
public class AdViewInfo {
    public final CacheConfig config;
    public final String extra;
    public int width;
    public int height;
    public int x;
    public int y;
    public int viewStatus;
    public long startTime;

    public AdViewInfo(CacheConfig config, String extra) {
        this.config = config;
        this.extra = extra;
    }
}
