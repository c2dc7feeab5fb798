package com.torvolia.core.express.js;

import android.webkit.WebView;

/** Stand-in (closed ad SDK): calls a page's JS function with one string argument (same call as JsInvoker). */
public final class JsCallHelper {
    private JsCallHelper() {
    }

    public static void callJs(WebView webView, String function, String argument) {
        JsInvoker.callJs(webView, function, argument);
    }
}
