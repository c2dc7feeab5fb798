/* Stand-in for the closed ad SDK's disk cache (com.torvolia.core.common.res): stored resource files by type and key. */
package com.torvolia.core.common.res;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

public class DiskCacheManager {
    private final ResourceStorage storage;

    DiskCacheManager(Context context) {
        storage = ResourceStorage.getInstance(context);
    }

    public static DiskCacheManager getInstance(Context context) {
        return new DiskCacheManager(context);
    }

    public FileInputStream openInputStream(int type, String key) {
        try {
            File file = new File(storage.getFilePath(type, key));
            return file.exists() ? new FileInputStream(file) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
