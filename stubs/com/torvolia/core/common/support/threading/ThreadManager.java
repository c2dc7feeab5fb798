/* Stand-in for the closed ad SDK's thread manager (com.torvolia.core.common.support.threading); runs on TaskScheduler. */
package com.torvolia.core.common.support.threading;

import com.torvolia.core.common.lifecycle.TaskScheduler;

public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void schedule(Runnable runnable, int priority) {
        TaskScheduler.getInstance().execute(runnable);
    }
}
