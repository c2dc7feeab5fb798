/*
 * Contract for the measurement provider behind OmSdk: report its version and enabled state, build
 * a session for a WebView or for an ad flagged as HTML or not, and rewrite ad markup to include a
 * measurement script.
 */
package com.torvolia.basead.measure;

import android.content.Context;
import android.webkit.WebView;

import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

public interface OmidApi {
    String getVersion();

    boolean isEnabled();

    AdSessionHandler createSession(Context context, WebView videoView,
                                   OfferClickInfo adData, CacheConfig config);

    AdSessionHandler createSession(Context context, boolean isHtml,
                                   OfferClickInfo adData, CacheConfig config);

    String injectScript(String html, OfferClickInfo adData, CacheConfig config);
}
