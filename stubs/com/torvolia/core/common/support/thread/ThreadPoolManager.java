/* Stand-in for the closed ad SDK's executor ThreadPoolManager (com.torvolia.core.common.support.thread); runs on TaskScheduler. */
package com.torvolia.core.common.support.thread;

import com.torvolia.core.common.lifecycle.TaskScheduler;

public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        TaskScheduler.getInstance().execute(runnable);
    }

    public void execute(Runnable runnable, int priority) {
        TaskScheduler.getInstance().execute(runnable);
    }
}
