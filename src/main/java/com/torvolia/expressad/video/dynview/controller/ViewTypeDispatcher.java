/*
 * Routes a view to one of ViewTypeHandler's apply methods according to the config's columns value.
 * bindView is static and creates a new handler for each call, so no handler state is shared
 * between calls. The singleton holds no fields of its own.
 */
package com.torvolia.expressad.video.dynview.controller;

import android.view.View;

import com.torvolia.expressad.video.dynview.DynViewConfig;
import com.torvolia.expressad.video.dynview.handler.ViewTypeHandler;

public class ViewTypeDispatcher {
    private static volatile ViewTypeDispatcher instance;

    private ViewTypeDispatcher() {
    }

    private static ViewTypeHandler createHandler() {
        return new ViewTypeHandler();
    }

    /**
     * Only drops the cached reference; the next getInstance call creates a new dispatcher.
     */
    public static void release() {
        if (instance != null) {
            instance = null;
        }
    }

    private static void bindViewTypeOne(View view) {
        ViewTypeHandler handler = createHandler();
        handler.applyTypeOne(view);
    }

    private static void bindViewTypeTwo(View view, DynViewConfig config) {
        ViewTypeHandler handler = createHandler();
        handler.applyTypeTwo(view, config);
    }

    private static void bindViewTypeThree(View view, DynViewConfig config) {
        ViewTypeHandler handler = createHandler();
        handler.applyTypeThree(view, config);
    }

    private static void bindViewTypeFour(View view, DynViewConfig config) {
        ViewTypeHandler handler = createHandler();
        handler.applyTypeFour(view, config);
    }

    /**
     * Uses double-checked locking. The volatile field lets the unlocked first check see a fully
     * built instance, and the second check inside the lock stops two threads that both passed the
     * first check from creating two instances.
     */
    public static ViewTypeDispatcher getInstance() {
        if (instance == null) {
            synchronized (ViewTypeDispatcher.class) {
                if (instance == null) {
                    instance = new ViewTypeDispatcher();
                }
                return instance;
            }
        } else {
            return instance;
        }
    }

    /**
     * A null config returns without touching the view. Column value 1 ignores the config and
     * passes only the view. Any value outside 1 to 5 matches no case and does nothing.
     */
    public static void bindView(View view, DynViewConfig config) {
        if (config == null) {
            return;
        }
        switch (config.getColumns()) {
            case 1:
                bindViewTypeOne(view);
                return;
            case 2:
                bindViewTypeTwo(view, config);
                return;
            case 3:
                bindViewTypeThree(view, config);
                return;
            case 4:
                bindViewTypeFour(view, config);
                return;
            case 5:
                createHandler();
                return;
        }
    }

}
