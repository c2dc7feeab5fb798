package com.torvolia.core.common.cache.store;

import com.torvolia.core.common.cache.CacheConfig;
import com.torvolia.core.common.cache.CacheStore;
import com.torvolia.core.common.cache.storage.ErrorListenerRegistry;
import com.torvolia.core.common.cache.storage.listener.ErrorListener;
import com.torvolia.core.common.log.core.Log;

/**
 * Factory for constructing and initializing cache stores according to {@link CacheConfig}.
 */
public class CacheStoreFactory {
    private static volatile boolean initialized;

    /**
     * Constructs a SharedPreferences-backed cache store according to {@link CacheConfig}.
     *
     * @param config storage configuration describing preference name and mode.
     * @return cache store instance, or {@code null} if the config is null.
     */
    public static PrefsCacheStore createLegacyStore(CacheConfig config) {
        if(config != null) {
            return new PrefsCacheStore(config);
        }
        return null;
    }

    /**
     * Constructs a cache store according to {@link CacheConfig}.
     *
     * @param config storage configuration describing preference name and mode.
     * @return cache store instance, or {@code null} if the config is null.
     */
    public static CacheStore createStore(CacheConfig config) {
        if(config != null) {
            return new SwitchingCacheStore(config);
        }
        return null;
    }

    /**
     * Constructs a key-value cache store according to {@link CacheConfig},
     * registering the shared storage dependencies on first use.
     *
     * @param config storage configuration describing preference name and mode.
     * @return cache store instance, or {@code null} if the config is null.
     */
    public static MigratingCacheStore createMigratingStore(CacheConfig config) {
        if(config == null){
            return null;
        }
        initializeOnce();
        return new MigratingCacheStore(config);
    }

    /**
     * Registers the storage logger and error listener once.
     */
    private static void initializeOnce() {
        if (initialized) {
            return;
        }
        initialized = true;
        ErrorListenerRegistry.setLogger(Log.getInstance().getLogger());
        ErrorListenerRegistry.setErrorListener(new LoggingErrorListener());
    }

    /**
     * Error listener that ignores storage errors.
     */
    public static final class LoggingErrorListener implements ErrorListener {

        @Override
        public final void onWarning(String source, Exception e) {
            e.getMessage();
        }

        @Override
        public final void onError(String source, Exception e) {
            e.getMessage();
        }

        @Override
        public final void onMessage(String source, String error) {}
    }
}
