/*
 * Process-wide gateway to a pluggable measurement provider that may be absent. setProvider
 * installs the provider, and every other call checks isAvailable first. Without an enabled
 * provider, a call returns an empty version, a null session or the script unchanged. Script
 * injection and isActive also require the ad to pass the measurability check, so callers can route
 * all work through this class and never touch the provider directly.
 */
package com.torvolia.basead.measure;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.torvolia.basead.ad.AdValidator;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

public class OmSdk {
    /**
     * This field is volatile so that the double-checked lazy creation in getInstance publishes a
     * fully built object to other threads.
     */
    private static volatile OmSdk instance;

    /**
     * Null until setProvider runs; a null or disabled provider makes isAvailable false.
     */
    private OmidApi provider;

    private OmSdk() {
    }

    public static OmSdk getInstance() {
        if (instance == null) {
            synchronized (OmSdk.class) {
                if (instance == null) {
                    instance = new OmSdk();
                }
            }
        }
        return instance;
    }

    public final boolean isAvailable() {
        return provider != null && provider.isEnabled();
    }

    public final String getVersion() {
        if (isAvailable()) {
            return provider.getVersion();
        }
        return "";
    }

    public final AdSessionHandler createSession(Context context, WebView videoView,
                                                OfferClickInfo adData, CacheConfig config) {
        if (isAvailable()) {
            return provider.createSession(context, videoView, adData, config);
        }
        return null;
    }

    public final AdSessionHandler createSession(Context context, boolean isHtml,
                                                OfferClickInfo adData, CacheConfig config) {
        if (isAvailable()) {
            return provider.createSession(context, isHtml, adData, config);
        }
        return null;
    }

    public final String injectScript(String script, OfferClickInfo adData, CacheConfig config) {
        if (isAvailable() && isMeasurable(adData, config)) {
            return provider.injectScript(script, adData, config);
        }
        return script;
    }

    public final void setProvider(OmidApi provider) {
        this.provider = provider;
    }

    public final boolean isActive(OfferClickInfo adData, CacheConfig config) {
        return isAvailable()
                && !TextUtils.isEmpty(adData.getVideoUrl())
                && isMeasurable(adData, config);
    }

    /**
     * True only when AdValidator.isValid returns false and the ad reports measurement data;
     * OmsdkTracker.isReady applies the same test.
     */
    private static boolean isMeasurable(OfferClickInfo adData, CacheConfig config) {
        return !AdValidator.isValid(adData, config) && adData.hasMeasurement();
    }
}
