package com.torvolia.core.common.task;

import android.os.Handler;
import android.os.Looper;

/** Stand-in (closed ad SDK core): runs scheduled tasks on the main thread after the scheduler's delay. */
public final class TaskScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delayMs;

    public TaskScheduler(long delayMs) {
        this.delayMs = delayMs;
    }

    public void schedule(ScheduledTask task) {
        handler.postDelayed(task, delayMs);
    }

    public void cancel(ScheduledTask task) {
        handler.removeCallbacks(task);
    }
}
