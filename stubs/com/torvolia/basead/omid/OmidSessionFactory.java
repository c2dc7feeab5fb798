package com.torvolia.basead.omid;

import android.content.Context;
import android.webkit.WebView;

import com.iab.omid.library.toponad.adsession.AdSession;
import com.torvolia.basead.measure.AdSessionHandler;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's measurement session factory over the Open Measurement SDK
 * stand-in: a session with media events for video (or the given flag), none for a web view.
 */
public class OmidSessionFactory {
    public static AdSessionHandler createAdSession(Context context, WebView webView, OfferClickInfo offer, CacheConfig config) {
        AdSessionWrapper session = new AdSessionWrapper(new AdSession(), false);
        session.registerAdView(webView);
        return session;
    }

    public static AdSessionHandler createAdSession(Context context, boolean withMedia, OfferClickInfo offer, CacheConfig config) {
        return new AdSessionWrapper(new AdSession(), withMedia);
    }

    /** No OM script is shipped, so the HTML stays as it is. */
    public static String injectOmidScript(String html, OfferClickInfo offer, CacheConfig config) {
        return html;
    }
}
