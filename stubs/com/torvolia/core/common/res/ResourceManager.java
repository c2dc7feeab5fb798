/* Stand-in for the closed ad SDK's resource remover (com.torvolia.core.common.res): deletes a stored resource by key. */
package com.torvolia.core.common.res;

import android.content.Context;

import java.io.File;

public class ResourceManager {
    private final ResourceStorage storage;

    ResourceManager(Context context) {
        storage = ResourceStorage.getInstance(context);
    }

    public static ResourceManager getInstance(Context context) {
        return new ResourceManager(context);
    }

    public void remove(String key) {
        for (int type = 1; type <= 4; type++) new File(storage.getFilePath(type, key)).delete();
    }
}
