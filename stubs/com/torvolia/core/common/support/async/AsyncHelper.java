package com.torvolia.core.common.support.async;

import com.torvolia.core.common.lifecycle.TaskScheduler;

/** Stand-in (closed ad SDK core): runs work off the main thread on the SDK's pool. */
public final class AsyncHelper {
    private static final AsyncHelper INSTANCE = new AsyncHelper();

    public static AsyncHelper getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        TaskScheduler.getInstance().execute(runnable);
    }
}
