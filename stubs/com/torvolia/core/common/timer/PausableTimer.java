package com.torvolia.core.common.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the closed ad SDK's pausable timer: runs the task once the delay has passed while
 * running; pause() keeps the time left, resume() or start() go on from it.
 */
public class PausableTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private long remainingMs;
    private long startedAt = -1;
    private boolean done;

    public PausableTimer(long delayMs, Runnable task) {
        this(delayMs, task, false);
    }

    public PausableTimer(long delayMs, Runnable task, boolean onMainThread) {
        this.remainingMs = delayMs;
        this.task = task;
    }

    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            done = true;
            startedAt = -1;
            task.run();
        }
    };

    public synchronized void start() {
        if (done || startedAt >= 0) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(fire, Math.max(remainingMs, 0));
    }

    public synchronized void pause() {
        if (startedAt < 0) {
            return;
        }
        handler.removeCallbacks(fire);
        remainingMs -= SystemClock.uptimeMillis() - startedAt;
        startedAt = -1;
    }

    public void resume() {
        start();
    }

    public synchronized void cancel() {
        handler.removeCallbacks(fire);
        done = true;
        startedAt = -1;
    }
}
