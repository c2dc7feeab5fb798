/* Stand-in for the closed ad SDK's pool runner (com.torvolia.core.common.task.executor); runs on TaskScheduler. */
package com.torvolia.core.common.task.executor;

import com.torvolia.core.common.lifecycle.TaskScheduler;

public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void runOnPool(Runnable runnable, int priority) {
        TaskScheduler.getInstance().execute(runnable);
    }

    public void runOnWorker(Runnable runnable) {
        TaskScheduler.getInstance().execute(runnable);
    }
}
