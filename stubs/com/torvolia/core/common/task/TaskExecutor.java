/* Stand-in for the closed ad SDK's task executor (com.torvolia.core.common.task); runs on TaskScheduler. */
package com.torvolia.core.common.task;

import com.torvolia.core.common.lifecycle.TaskScheduler;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Task task) {
        TaskScheduler.getInstance().execute(task);
    }

    public void executeDelayed(Task task, long delayMillis, boolean onMain) {
        TaskScheduler.getInstance().postDelayed(task, delayMillis, onMain);
    }

    public void schedule(ScheduledTask task, long delayMillis, boolean onMain) {
        TaskScheduler.getInstance().postDelayed(task, delayMillis, onMain);
    }

    public void cancel(ScheduledTask task) {
        TaskScheduler.getInstance().cancel(task);
    }
}
