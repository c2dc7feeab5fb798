package com.iab.omid.library.fyber.internal;

import android.webkit.WebView;

/**
 * Stand-in for the Open Measurement SDK bundled in the closed Fyber SDK (fyber partner build, minified
 * names kept as the tracker calls them): JavaScript bridge: calls the OM session function in the web view.
 */
public final class h {
    public static final h a = new h();

    public void a(WebView webView, String method, Object argument, Object sessionId) {
        if (webView != null) {
            webView.evaluateJavascript("javascript:omidBridge." + method + "(" + (argument == null ? "" : argument)
                    + ")", null);
        }
    }
}
