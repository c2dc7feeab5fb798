package com.torvolia.expressad.foundation.thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in (closed ad SDK): the SDK's shared background executor. */
public final class ThreadPools {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPools() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
