/* Stand-in for the closed ad SDK's executor factory (com.torvolia.core.common.task). */
package com.torvolia.core.common.task;

public final class TaskExecutors {
    public static TaskExecutor getDefault() {
        return TaskExecutor.getInstance();
    }
}
