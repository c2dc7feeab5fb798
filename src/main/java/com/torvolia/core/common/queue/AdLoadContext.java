/*
 * Mutable holder of what one load request carries: context, extras, retry count, ad source,
 * placement and ad unit ids, and cache configuration.
 */
package com.torvolia.core.common.queue;

import android.content.Context;

import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.bidding.AdCache;
import com.torvolia.core.common.bidding.AdSourceData;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdLoadContext {
    public Context context;
    /**
     * Holds the context weakly, unlike the strong context field above.
     */
    public WeakReference<Context> contextRef;
    public Map<String, Object> extras;
    public int retryCount;
    public AdSourceData adObject;
    public PlacementStrategy tracker;
    public String placementId;
    public String adUnitId;
    public AdCache adConfig;
}
