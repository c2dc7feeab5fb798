package com.iab.omid.library.fyber.adsession;

import android.webkit.WebView;

/**
 * Stand-in for the Open Measurement SDK bundled in the closed Fyber SDK (fyber partner build, minified
 * names kept as the tracker calls them): session context: partner and web view of an HTML ad.
 */
public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;
    public final AdSessionContextType type;

    public AdSessionContext(Partner partner, WebView webView, String omidJsScript, Object verificationScripts,
                            String contentUrl, String customReferenceData, AdSessionContextType type) {
        this.partner = partner;
        this.webView = webView;
        this.type = type;
    }
}
