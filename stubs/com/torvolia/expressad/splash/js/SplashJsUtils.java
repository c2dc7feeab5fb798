package com.torvolia.expressad.splash.js;

import android.util.Base64;
import android.webkit.WebView;

/** Stand-in (closed ad SDK): calls into the splash page's JS bridge. */
public final class SplashJsUtils {
    private SplashJsUtils() {
    }

    public static void fireOnJSBridgeConnected(WebView webView) {
        if (webView != null) {
            webView.evaluateJavascript("javascript:window.WindVane&&window.WindVane.fireEvent('onJSBridgeConnected','');", null);
        }
    }

    public static void sendEventToH5(WebView webView, String event, String data) {
        if (webView != null) {
            String payload = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
            webView.evaluateJavascript("javascript:window.WindVane&&window.WindVane.fireEvent('" + event + "','" + payload + "');", null);
        }
    }
}
