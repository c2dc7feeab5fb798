package com.torvolia.expressad.foundation.setup;

import android.text.TextUtils;

/** Stand-in (closed ad SDK): URL classification and cache keys of ad resources. */
public final class AdUrlChecker {
    private AdUrlChecker() {
    }

    /** A cache key of a resource URL: the URL without query or fragment. */
    public static String toCacheKey(String url) {
        return UrlUtils.normalize(url);
    }

    /** Matches URLs that end a redirect chain early. */
    public interface UrlMatcher {
        boolean matches(String url);
    }

    /** Tells app-store links apart from web pages. */
    public static final class UrlScanner {
        private UrlScanner() {
        }

        public static boolean hasValidUrl(String url) {
            return !TextUtils.isEmpty(url) && (url.startsWith("market://")
                    || url.contains("play.google.com/store") || url.contains("market.android.com"));
        }
    }
}
