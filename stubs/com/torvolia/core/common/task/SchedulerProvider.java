package com.torvolia.core.common.task;

/** Stand-in (closed ad SDK core): hands out the scheduler for delayed UI tasks (3 s, the listeners' default delay). */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static TaskScheduler get() {
        return new TaskScheduler(3000L);
    }
}
