package com.torvolia.expressad.foundation.setup;

import android.text.TextUtils;

/** Stand-in (closed ad SDK utils). */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}
