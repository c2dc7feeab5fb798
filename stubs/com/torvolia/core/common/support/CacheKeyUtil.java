/* Stand-in for the closed ad SDK's cache key helper (com.torvolia.core.common.support): SHA-256 hex keys. */
package com.torvolia.core.common.support;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class CacheKeyUtil {
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(text).hashCode());
        }
    }

    public static String buildKey(String url) {
        return hash(url);
    }

    public static String createKey(String url) {
        return hash(url);
    }

    public static String getCacheKey(String url) {
        return hash(url);
    }
}
