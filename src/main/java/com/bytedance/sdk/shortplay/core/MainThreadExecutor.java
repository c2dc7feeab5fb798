package com.bytedance.sdk.shortplay.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's threads: a worker pool for requests and the main Looper for UI work. */
public final class MainThreadExecutor {
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "pssdk-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the task on the worker pool. */
    public static void execute(MainTask task) {
        executor.execute(task);
    }

    /** With onMain, runs the task on the main thread (at once when already there), else on the pool. */
    public static void execute(MainTask task, boolean onMain) {
        if (!onMain) {
            execute(task);
        } else if (isMainThread()) {
            task.run();
        } else {
            post(task);
        }
    }

    public static void post(MainTask task) {
        mainHandler.post(task);
    }

    public abstract static class MainTask implements Runnable {
        public final String name;

        public MainTask(String name) {
            this.name = name;
        }
    }
}
