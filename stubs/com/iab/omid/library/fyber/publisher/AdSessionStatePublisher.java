package com.iab.omid.library.fyber.publisher;

import android.webkit.WebView;

/**
 * Stand-in for the Open Measurement SDK bundled in the closed Fyber SDK (fyber partner build, minified
 * names kept as the tracker calls them): session state publisher over the ad's web view.
 */
public class AdSessionStatePublisher {
    public final String a;
    private final WebView webView;

    public AdSessionStatePublisher(WebView webView) {
        this.webView = webView;
        this.a = "omid-session-" + Integer.toHexString(System.identityHashCode(this));
    }

    /** The publisher's web view. */
    public WebView i() {
        return webView;
    }
}
