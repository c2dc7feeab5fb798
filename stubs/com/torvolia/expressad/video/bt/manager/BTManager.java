package com.torvolia.expressad.video.bt.manager;

import android.util.Log;

/** Stand-in (closed ad SDK): the shared manager of reward containers; logs URLs reported without a container. */
public final class BTManager {
    private static final BTManager INSTANCE = new BTManager();

    public static BTManager getInstance() {
        return INSTANCE;
    }

    public static void reportUrls(Object target, String urls) {
        Log.i("BTManager", "report urls: " + urls);
    }
}
