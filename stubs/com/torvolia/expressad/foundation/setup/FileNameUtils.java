package com.torvolia.expressad.foundation.setup;

/** Stand-in (closed ad SDK utils): the one cache-file naming rule of FileUtils. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static String toFileName(String key) {
        return FileUtils.toFileName(key);
    }
}
