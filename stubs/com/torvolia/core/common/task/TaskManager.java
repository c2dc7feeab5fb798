/* Stand-in for the closed ad SDK's retry scheduler (com.torvolia.core.common.task); runs on TaskScheduler. */
package com.torvolia.core.common.task;

import com.torvolia.core.common.lifecycle.TaskScheduler;

public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void schedule(TaskRunnable task, long delayMillis, boolean onMain) {
        TaskScheduler.getInstance().postDelayed(task, delayMillis, onMain);
    }

    public void cancel(TaskRunnable task) {
        TaskScheduler.getInstance().cancel(task);
    }
}
