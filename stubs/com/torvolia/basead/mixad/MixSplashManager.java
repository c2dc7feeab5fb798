package com.torvolia.basead.mixad;

import com.torvolia.core.common.mix.splash.api.SplashAdLauncher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the closed ad SDK's registry of mixed-splash listeners by request id.
 */
public class MixSplashManager {
    private static final MixSplashManager INSTANCE = new MixSplashManager();
    private final Map<String, SplashAdLauncher.Listener> listeners = new ConcurrentHashMap<>();

    public static MixSplashManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(String requestId, SplashAdLauncher.Listener listener) {
        if (requestId != null && listener != null) {
            listeners.put(requestId, listener);
        }
    }
}
