package com.torvolia.expressad.foundation.setup;

import android.text.TextUtils;

import java.io.File;

/** Stand-in (closed ad SDK utils): file checks and cache file names. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** A file name made from a URL or key: its hash, so any string gives a safe name. */
    public static String toFileName(String key) {
        return key == null ? null : Integer.toHexString(key.hashCode());
    }
}
