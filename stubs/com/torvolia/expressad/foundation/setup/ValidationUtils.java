package com.torvolia.expressad.foundation.setup;

import android.text.TextUtils;

/** Stand-in (closed ad SDK utils): empty / null checks. */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
