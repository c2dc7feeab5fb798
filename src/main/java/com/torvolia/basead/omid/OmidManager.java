/*
 * Entry point for OMID support. Each session and script call first checks isEnabled. When the
 * library is usable the call delegates to OmidSessionFactory; otherwise sessions come back null
 * and scripts come back unchanged.
 */
package com.torvolia.basead.omid;

import android.content.Context;
import android.webkit.WebView;

import com.iab.omid.library.toponad.Omid;
import com.torvolia.basead.measure.AdSessionHandler;
import com.torvolia.basead.measure.OmidApi;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

public class OmidManager implements OmidApi {
    private final String TAG = "n";

    /**
     * Set once the library responds and never cleared, so later isEnabled calls skip the probe.
     */
    boolean omidAvailable = false;

    @Override
    public final String getVersion() {
        // Any Throwable, including a missing library class, yields an empty string instead of
        // propagating.
        try {
            return Omid.getVersion();
        } catch (Throwable th) {
            return "";
        }
    }

    @Override
    public final AdSessionHandler createSession(Context context, WebView webView, OfferClickInfo offer, CacheConfig cacheConfig) {
        if (!isEnabled()) {
            return null;
        }
        return OmidSessionFactory.createAdSession(context, webView, offer, cacheConfig);
    }

    @Override
    public final AdSessionHandler createSession(Context context, boolean z, OfferClickInfo offer, CacheConfig cacheConfig) {
        if (!isEnabled()) {
            return null;
        }
        return OmidSessionFactory.createAdSession(context, z, offer, cacheConfig);
    }

    @Override
    public final String injectScript(String str, OfferClickInfo offer, CacheConfig cacheConfig) {
        if (!isEnabled()) {
            // With OMID unavailable the markup is returned exactly as passed in.
            return str;
        }
        return OmidSessionFactory.injectOmidScript(str, offer, cacheConfig);
    }

    // The OMID library is treated as available once its version can be read
    @Override
    public final boolean isEnabled() {
        if (this.omidAvailable) {
            return true;
        }
        // A failed probe is not cached, so every call retries until one succeeds.
        try {
            Omid.getVersion();
            this.omidAvailable = true;
            return true;
        } catch (Throwable th) {
            th.getMessage();
            return false;
        }
    }
}
