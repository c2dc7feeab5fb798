package com.torvolia.basead.model;

import com.torvolia.core.common.bidding.CacheConfig;

/** Stand-in (closed ad SDK): one ad click/load request: the placement, the request id and where the ad view sits. */
public class AdRequestParams {
    public final CacheConfig config;
    public final String requestId;
    public int width;
    public int height;
    public int x;
    public int y;
    public int clickAreaPercent;
    public ClickConfig clickConfig;

    public AdRequestParams(CacheConfig config, String requestId) {
        this.config = config;
        this.requestId = requestId;
    }
}
