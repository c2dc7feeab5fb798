package com.torvolia.core.common.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the closed ad SDK's timeout scheduler: runs a task after its timeout unless cancelled
 * first (on the main thread, or on a background thread).
 */
public class TimeoutScheduler {
    private static final TimeoutScheduler INSTANCE = new TimeoutScheduler();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TimeoutTask, Runnable> pending = new ConcurrentHashMap<>();

    public static TimeoutScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(final TimeoutTask task, int timeoutMs, final boolean onMainThread) {
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                if (pending.remove(task) == null) {
                    return;
                }
                if (onMainThread) {
                    task.run();
                } else {
                    new Thread(task).start();
                }
            }
        };
        pending.put(task, runner);
        handler.postDelayed(runner, Math.max(timeoutMs, 0));
    }

    public void cancel(TimeoutTask task) {
        Runnable runner = pending.remove(task);
        if (runner != null) {
            handler.removeCallbacks(runner);
        }
    }
}
