/* Stand-in for the closed ad SDK's resource directories (com.torvolia.core.common.res): one cache sub-directory per resource type. */
package com.torvolia.core.common.res;

import android.content.Context;

import java.io.File;

public class ResourceStorage {
    private static volatile ResourceStorage instance;
    private final File root;

    ResourceStorage(Context context) {
        root = new File(context.getCacheDir(), "torvolia_res");
    }

    public static ResourceStorage getInstance(Context context) {
        if (instance == null) instance = new ResourceStorage(context.getApplicationContext());
        return instance;
    }

    public String getDirectory(int type) {
        File dir = new File(root, String.valueOf(type));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getFilePath(int type, String key) {
        return new File(getDirectory(type), key).getAbsolutePath();
    }

    public boolean contains(int type, String key) {
        return new File(getFilePath(type, key)).isFile();
    }
}
