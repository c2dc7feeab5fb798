package com.torvolia.expressad.foundation.setup;

import android.net.Uri;
import android.text.TextUtils;

/** Stand-in (closed ad SDK utils): URL checks. */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String getDomain(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** The URL without its query and fragment, so variants of one resource share a name. */
    public static String normalize(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) end = query;
        if (fragment >= 0 && fragment < end) end = fragment;
        return url.substring(0, end);
    }
}
