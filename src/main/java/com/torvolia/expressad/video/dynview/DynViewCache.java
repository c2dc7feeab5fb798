package com.torvolia.expressad.video.dynview;

import android.content.Context;
import android.view.View;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.dynview.om.ViewBinder;
import com.torvolia.expressad.video.dynview.controller.DynViewController;
import com.torvolia.expressad.video.dynview.controller.ViewTypeDispatcher;
import com.torvolia.expressad.video.dynview.loader.DynViewLoader;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton that holds a map of views kept through soft references, so the garbage
 * collector may clear any cached view when memory is low.
 */
public class DynViewCache {
    private static volatile DynViewCache instance;
    
    // Soft-referenced views by key
    public Map<String, SoftReference<View>> viewCache = new HashMap<>();

    /**
     * Load views
     * 
     * @param context       Context object
     * @param offers        List of offer information
     * @param adapter       Adapter for view binding
     * @param extraParams   Additional parameters
     */
    public static void loadViews(Context context, List<AdUnitInfo> offers, ViewBinder adapter, Map<String, Object> extraParams) {
        // The new loader is not stored anywhere; this method only constructs it with the given
        // arguments.
        new DynViewLoader(context, offers, adapter, extraParams);
    }

    /**
     * Load views (direct config object method)
     * 
     * @param config    View configuration object
     * @param adapter   Adapter for view binding
     */
    public static void loadViews(DynViewConfig config, ViewBinder adapter) {
        // An empty mutable map is passed so the loader never gets null extra params from this
        // overload.
        new DynViewLoader(config, adapter, new HashMap<>());
    }

    /**
     * Load views (direct config object method, with extra params)
     * 
     * @param config       View configuration object
     * @param adapter      Adapter for view binding
     * @param extraParams  Additional parameters
     */
    public static void loadViews(DynViewConfig config, ViewBinder adapter, Map<String, Object> extraParams) {
        new DynViewLoader(config, adapter, extraParams);
    }

    private DynViewCache() {
    }

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to other
     * threads that skip the lock.
     */
    public static DynViewCache getInstance() {
        if (instance == null) {
            synchronized (DynViewCache.class) {
                if (instance == null) {
                    instance = new DynViewCache();
                }
                return instance;
            }
        } else {
            return instance;
        }
    }

    private static void reset() {
    }

    /**
     * Drops both helper singletons; their next getInstance call creates fresh instances.
     */
    private static void releaseHelpers() {
        ViewTypeDispatcher.getInstance().release();
        DynViewController.getInstance().release();
    }
}
