/*
 * Stand-in for the closed ad SDK's string coder (com.torvolia.core.common.support.UrlEncoder).
 * The scheme hides the SDK's strings and is not in the tree: no decoder is written, text passes unchanged.
 */
package com.torvolia.core.common.support;

public final class UrlEncoder {
    public static String decode(String text) {
        return text;
    }

    public static String encode(String text) {
        return text;
    }
}
