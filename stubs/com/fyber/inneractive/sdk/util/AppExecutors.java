package com.fyber.inneractive.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's shared executors: a background pool and the main-thread handler.
 */
public final class AppExecutors {
    public static final Executor executor = Executors.newCachedThreadPool();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private AppExecutors() {
    }
}
