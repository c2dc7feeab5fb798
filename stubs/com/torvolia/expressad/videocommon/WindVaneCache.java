package com.torvolia.expressad.videocommon;

import android.webkit.WebChromeClient;

import com.torvolia.expressad.atsignalcommon.windvane.WindVaneWebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK): preloaded reward WebViews by request id. */
public final class WindVaneCache {
    private static final Map<String, WindVaneWebView> VIEWS = new ConcurrentHashMap<>();

    private WindVaneCache() {
    }

    public static void remove(String requestId) {
        if (requestId != null) {
            VIEWS.remove(requestId);
        }
    }

    public static void clear() {
        VIEWS.clear();
    }

    /** The chrome client of a preloaded reward WebView. */
    public static class NativeChromeClient extends WebChromeClient {
        private WindVaneWebView webView;

        public void setWebView(WindVaneWebView webView) {
            this.webView = webView;
        }
    }
}
