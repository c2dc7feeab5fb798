/*
 * Creates and holds, for each non-empty unit id, one set of three linked modules: a loader, a
 * provider and a cache handler, each stored under its interface class. The three share one
 * SourceSelector, so the loader's config reaches both the provider and the cache handler. Creation
 * uses double-checked locking on the class, so each key gets exactly one set. release resets those
 * modules but keeps them registered.
 */
package com.torvolia.core.common.ooo.cache;

import android.text.TextUtils;

import com.torvolia.core.common.filter.source.api.CacheHandler;
import com.torvolia.core.common.filter.source.api.FilterModule;
import com.torvolia.core.common.filter.source.api.RuleLoader;
import com.torvolia.core.common.filter.source.api.RuleProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleRegistry {

    private static final String TAG = "o0";
    private static volatile Map<String, Map<Class<? extends FilterModule>, FilterModule>> modulesByKey;

    private static Map<Class<? extends FilterModule>, FilterModule> getOrCreateModules(String key) {
        // A null or empty key yields null, so get returns null for it.
        if (TextUtils.isEmpty(key)) return null;
        if (modulesByKey == null) {
            synchronized (ModuleRegistry.class) {
                if (modulesByKey == null) {
                    modulesByKey = new ConcurrentHashMap<>();
                }
            }
        }
        Map<Class<? extends FilterModule>, FilterModule> modules = modulesByKey.get(key);
        if (modules == null) {
            synchronized (ModuleRegistry.class) {
                // Re-read under the lock so two threads asking for a new key get the same set.
                modules = modulesByKey.get(key);
                if (modules == null) {
                    modules = new ConcurrentHashMap<>();
                    // One selector is shared: AdLoader writes the config into it, and CacheProxy
                    // reads it back through getConfig.
                    SourceSelector selector = new SourceSelector();
                    CacheProxy proxy = new CacheProxy(key, selector);
                    AdLoader loader = new AdLoader(key, selector, proxy);
                    modules.put(RuleLoader.class, loader);
                    modules.put(RuleProvider.class, selector);
                    modules.put(CacheHandler.class, proxy);
                    modulesByKey.put(key, modules);
                }
            }
        }
        return modules;
    }

    public static <M extends FilterModule> M get(String key, Class<M> type) {
        Map<Class<? extends FilterModule>, FilterModule> modules = getOrCreateModules(key);
        if (modules != null) {
            // Only the three registered interface classes return a module; any other type gives
            // null.
            return (M) modules.get(type);
        }
        return null;
    }

    public static void release(String key) {
        // Unlike get, release never creates anything, so an unknown key is ignored.
        if (modulesByKey == null || TextUtils.isEmpty(key)) return;
        Map<Class<? extends FilterModule>, FilterModule> modules = modulesByKey.get(key);
        if (modules == null || modules.isEmpty()) return;
        for (Class<? extends FilterModule> type : modules.keySet()) {
            if (type != null) {
                FilterModule module = modules.get(type);
                if (module != null) {
                    // Resetting clears the loader's load state, the selector's config and the
                    // proxy's backoff entries.
                    module.reset();
                }
            }
        }
    }
}
