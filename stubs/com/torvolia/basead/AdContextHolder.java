package com.torvolia.basead;

import android.content.Context;

import com.torvolia.core.common.lifecycle.TaskScheduler;

/**
 * Stand-in for the closed ad SDK's context holder of the rendering layer: the application context the SDK
 * runtime (TaskScheduler) holds.
 */
public class AdContextHolder {
    private static final AdContextHolder INSTANCE = new AdContextHolder();

    public static AdContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return TaskScheduler.getInstance().getContext();
    }
}
