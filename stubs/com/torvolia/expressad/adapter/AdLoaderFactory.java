package com.torvolia.expressad.adapter;

import com.torvolia.basead.loader.AdLoader;
import com.torvolia.expressad.advanced.view.AdvancedAd;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK): makes the ad loader for one campaign and keeps the advanced ads it created. */
public class AdLoaderFactory {
    public final Map<String, AdvancedAd> adCache = new ConcurrentHashMap<>();

    /** A loader like the given one for the campaign's unit. */
    public static AdLoader create(AdLoader base, AdUnitInfo unit) {
        return base == null ? null : new AdLoader(base, unit);
    }
}
