/*
 * Reads values from a list of response headers. Every lookup goes through findHeader, which
 * returns the first entry whose name matches exactly and case-sensitively, so gzip detection,
 * range detection and charset extraction all rely on the header names matching exactly.
 */
package com.torvolia.expressad.foundation.net.http.params;

import android.text.TextUtils;

import com.torvolia.expressad.foundation.net.http.header.HeaderSetter;
import com.torvolia.expressad.foundation.request.part.Header;
import com.torvolia.expressad.foundation.setup.UrlUtils;
import com.torvolia.expressad.foundation.setup.ValidationUtils;

import java.util.List;

public class HttpHeaderParser {

    private static final String TAG = "o0";

    /**
     * Null entries are skipped and a null list yields null; a null name throws
     * NullPointerException at the first non-null entry.
     */
    private static Header findHeader(List<Header> headers,
                                     String name) {
        if (headers != null) {

            for (int i = 0; i < headers.size(); i++) {
                Header header = headers.get(i);

                if ((header != null) && name.equals(header.getName())) {
                    return header;
                }
            }
        }

        return null;
    }

    /**
     * The comparison is exact, so a value such as GZIP gives false.
     */
    public static boolean isGzipEncoded(List<Header> headers) {
        return TextUtils.equals(getHeaderValue(headers, "Content-Encoding"),
                HttpConstants.ENCODING_GZIP);
    }

    /**
     * Accept-Ranges equal to bytes is enough; otherwise a Content-Range value starting with bytes
     * also counts.
     */
    private static boolean isRangeSupported(List<Header> headers) {
        if (TextUtils.equals(getHeaderValue(headers, "Accept-Ranges"), "bytes")) {
            return true;
        } else {
            String mContentRange = getHeaderValue(headers, "Content-Range");
            return mContentRange != null && mContentRange.startsWith("bytes");
        }
    }

    /**
     * Example: for text/html; charset=GBK, part 0 (the media type) is skipped and the next part is
     * trimmed and split on = to give GBK. A quoted value keeps its quotes, and a missing or
     * malformed parameter falls back to UTF-8.
     */
    public static String getCharset(List<Header> headers) {
        Header mHeader = findHeader(headers, HttpConstants.HEADER_CONTENT_TYPE);
        if (mHeader != null) {
            String value = mHeader.getValue();
            if (!TextUtils.isEmpty(value)) {
                String[] split = value.split(";");
                for (int i = 1; i < split.length; i++) {
                    String[] split2 = split[i].trim().split("=");
                    if (split2.length == 2 && split2[0].equals("charset")) {
                        return split2[1];
                    }
                }
            }
        }
        return HttpConstants.DEFAULT_ENCODING;
    }

    /**
     * Gives an empty string instead of null when the header is absent.
     */
    public static String getHeaderValue(List<Header> headers,
                                        String name) {
        Header header = findHeader(headers, name);

        return (header != null) ? header.getValue() : "";
    }

    /**
     * Null setters and empty keys or values are ignored, and any exception from put is printed and
     * swallowed.
     */
    private static void putHeaderSafely(HeaderSetter mHeaderSetter, String key, String value) {
        try {
            if (mHeaderSetter != null && !ValidationUtils.isEmpty(key) && !ValidationUtils.isEmpty(value)) {
                mHeaderSetter.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void warmUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String domain = !url.startsWith("http") ? url : UrlUtils.getDomain(url);
            if (TextUtils.isEmpty(domain)) {
                return;
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

}
