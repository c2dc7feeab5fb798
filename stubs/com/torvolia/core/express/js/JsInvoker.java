package com.torvolia.core.express.js;

import android.webkit.WebView;

/** Stand-in (closed ad SDK): calls a JavaScript function of the page in a WebView with one string argument. */
public final class JsInvoker {
    private JsInvoker() {
    }

    public static void callJs(WebView webView, String function, String argument) {
        if (webView != null) {
            webView.evaluateJavascript("javascript:window." + function + "&&window." + function + "('" + argument + "');", null);
        }
    }
}
