package com.torvolia.expressad.video.dynview.controller;

import android.view.View;

import com.torvolia.expressad.video.dynview.DynViewConfig;
import com.torvolia.expressad.video.dynview.animation.AnimationRunner;
import com.torvolia.expressad.video.dynview.om.ViewGroupBinder;
import com.torvolia.expressad.video.dynview.handler.ViewAnimationHandler;

import java.util.ArrayList;
import java.util.Map;

/**
 * Binds views with an animation chosen by column count. It keeps the runner from the last
 * column-one bind so it can be started, cancelled or ended later.
 */
public class DynViewController {
    private static volatile DynViewController instance;
    /**
     * Set only by column-one binds. Other branches leave an earlier runner in place.
     */
    public AnimationRunner animator;

    private DynViewController() {
    }

    /**
     * Bind animation type two
     * 
     * @param config    View configuration object
     * @param rootView  Root container view
     * @param items     Extra parameters
     * @param callback  View callback
     */
    private static void bindTypeTwo(DynViewConfig config, View rootView, Map items, ViewGroupBinder callback) {
        ViewAnimationHandler builder = new ViewAnimationHandler();
        builder.applyTypeTwo(config, rootView, items, callback);
    }

    /**
     * Drops only the instance reference. The stored animator is neither ended nor cancelled here.
     */
    public static void release() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Bind animation type five
     * 
     * @param config    View configuration object
     * @param rootView  Root container view
     * @param items     Extra parameters
     * @param callback  View callback
     */
    private static void bindTypeFive(DynViewConfig config, View rootView, Map items, ViewGroupBinder callback) {
        ViewAnimationHandler helper = new ViewAnimationHandler();
        helper.applyTypeFive(config, rootView, items, callback);
    }

    public static DynViewController getInstance() {
        if (instance == null) {
            synchronized (DynViewController.class) {
                if (instance == null) {
                    instance = new DynViewController();
                }
                return instance;
            }
        } else {
            return instance;
        }
    }

    /**
     * Bind animation type four
     * 
     * @param config    View configuration object
     * @param rootView  Root container view
     * @param callback  View callback
     */
    private static void bindTypeFour(DynViewConfig config, View rootView, ViewGroupBinder callback) {
        ViewAnimationHandler manager = new ViewAnimationHandler();
        manager.applyTypeFour(config, rootView, callback);
    }

    /**
     * Bind animation type one and keep its animation runner
     * 
     * @param config    View configuration object
     * @param rootView  Root container view
     * @param items     Extra parameters
     * @param callback  View callback
     */
    private void bindAndStore(DynViewConfig config, View rootView, Map items, ViewGroupBinder callback) {
        ViewAnimationHandler animHandler = new ViewAnimationHandler();
        animHandler.applyTypeOne(config, rootView, items, callback);
        // The runner is kept so startAnimator, cancelAnimator and endAnimator can act on it after
        // binding.
        this.animator = animHandler.animationRunner;
    }

    private void startAnimator() {
        if (this.animator != null) {
            this.animator.start();
        }
    }

    private void cancelAnimator() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    /**
     * Does nothing when no column-one bind has stored a runner.
     */
    public final void endAnimator() {
        if (this.animator != null) {
            this.animator.end();
        }
    }

    /**
     * Bind views with animation
     * 
     * @param rootView  Root container view
     * @param config    View configuration object
     * @param items     Extra parameters
     * @param callback  View callback
     */
    public final void bind(View rootView, DynViewConfig config, Map items, ViewGroupBinder callback) {
        // The config must be non-null, because getColumns is called without a check, unlike
        // ViewTypeDispatcher.bindView. Column 3 has no case here and takes the default path.
        switch (config.getColumns()) {
            case 1:
                // Animation type one, keeps the runner
                ViewAnimationHandler animHandler2 = new ViewAnimationHandler();
                animHandler2.applyTypeOne(config, rootView, items, callback);
                // Replaces any earlier runner without ending or cancelling it.
                this.animator = animHandler2.animationRunner;
                return;
            case 2:
                // Animation type two
                ViewAnimationHandler animHandler = new ViewAnimationHandler();
                animHandler.applyTypeTwo(config, rootView, items, callback);
                return;
            case 4:
                // Animation type four
                ViewAnimationHandler animHandler3 = new ViewAnimationHandler();
                // Type four is the only branch that does not receive the items map.
                animHandler3.applyTypeFour(config, rootView, callback);
                return;
            case 5:
                // Animation type five
                ViewAnimationHandler animHandler4 = new ViewAnimationHandler();
                animHandler4.applyTypeFive(config, rootView, items, callback);
                return;
            default:
                // No animation
                callback.bindViews(rootView, new ArrayList<>());
                return;
        }
    }
}
