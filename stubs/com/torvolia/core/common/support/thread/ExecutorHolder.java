/* Stand-in for the closed ad SDK's executor ExecutorHolder (com.torvolia.core.common.support.thread); runs on TaskScheduler. */
package com.torvolia.core.common.support.thread;

import com.torvolia.core.common.lifecycle.TaskScheduler;

public class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        TaskScheduler.getInstance().execute(runnable);
    }

    public void execute(Runnable runnable, int priority) {
        TaskScheduler.getInstance().execute(runnable);
    }
}
