package com.torvolia.core.common.support;

import com.torvolia.core.common.task.Task;
import com.torvolia.core.common.task.TaskExecutor;

/**
 * Convenience class for performing an action after a delay.
 */
public abstract class DelayedAction {
    private final TaskExecutor scheduler = com.torvolia.core.common.task.TaskExecutors.getDefault();
    private boolean ran;
    private final Task task = new Task() {
        @Override
        public void run() {
            if (ran) {
                return;
            }

            ran = true;
            onRun();
        }
    };

    private boolean hasRun() {
        return ran;
    }

    /**
     * Perform the desired action after the given delay.
     */
    public abstract void onRun();

    /**
     * Posts to onRun() immediately with no delay.
     */
    public final synchronized void post() {
        scheduler.execute(task);
    }

    /**
     * Posts to onRun() after the given delay.
     *
     * @param delayMillis number of milliseconds to wait before executing
     */
    public final synchronized void postDelayed(long delayMillis) {
        scheduler.executeDelayed(task, delayMillis, false);
    }
}
