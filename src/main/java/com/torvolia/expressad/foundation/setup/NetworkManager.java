package com.torvolia.expressad.foundation.setup;

import android.content.Context;
import android.net.ConnectivityManager;

import com.torvolia.core.common.lifecycle.TaskScheduler;

/**
 * The {@code NetworkManager} class holds a lazily obtained
 * {@link ConnectivityManager}.
 */
public final class NetworkManager {
    private static ConnectivityManager connectivityManager;
    private static final String TAG = "NetManager";

    private NetworkManager() {}

    /**
     * Synchronized method to obtain the {@link ConnectivityManager} instance.
     * This method ensures that only one instance of ConnectivityManager is created.
     *
     * @return The {@link ConnectivityManager} instance or null if not available.
     */
    private static synchronized ConnectivityManager getConnectivityManager() {
        try {
            if (connectivityManager == null
                && TaskScheduler.getInstance().getContext() != null) {
                connectivityManager = (ConnectivityManager) TaskScheduler.getInstance().getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return connectivityManager;
    }
}
