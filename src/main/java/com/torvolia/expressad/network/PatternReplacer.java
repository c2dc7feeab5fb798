/*
 * Applies each non-empty regular expression in a list to the input in turn, feeding each
 * replaceAll result into the next, and returns the final string or the input unchanged for a null
 * list.
 */
package com.torvolia.expressad.network;

import android.text.TextUtils;

import java.util.List;

public final class PatternReplacer {

    private static String replaceMatches(
            String input, List<String> patterns, String replacement) {
        if (patterns != null) {
            for (String item : patterns) {
                if (!TextUtils.isEmpty(item)) {
                    // Each item is a regex, so metacharacters are interpreted and the replacement
                    // may use group references such as $1.
                    input = input.replaceAll(item, replacement);
                }
            }
        }
        return input;
    }

    private static String passThrough(String value) {
        return value;
    }
}
