/*
 * Base for runnable work that tracks a lifecycle state and reports each change to an optional
 * listener. Each instance takes an increasing id from a class-wide counter. run calls doWork only
 * from READY, setting RUNNING before and FINISH after, so a cancelled or already-run task does
 * nothing when run. A Throwable from doWork is printed and swallowed, so FINISH is then not set.
 */
package com.torvolia.expressad.foundation.on.task;

public abstract class BaseTask implements Runnable {
    public static long taskCount = 0L;
    public StateListener listener;
    public volatile TaskState state = TaskState.READY;
    private final long taskId;

    public BaseTask() {
        synchronized (BaseTask.class) {
            // Pre-increment makes the first id 1, and the class lock keeps concurrent constructors
            // from getting the same id.
            taskId = ++taskCount;
        }
    }

    // This task's own number, the count when it was created
    public final long getTaskId() {
        return taskId;
    }

    private void setState(TaskState state) {
        this.state = state;
        if(this.listener != null) {
            this.listener.onStateChanged(state);
        }

    }

    private void setListener(StateListener listener) {
        this.listener = listener;
    }

    private TaskState getState() {
        return this.state;
    }

    // Number of tasks created so far
    public static long getTaskCount() {
        return BaseTask.taskCount;
    }

    public abstract void onResume();

    public abstract void onPause();

    public final void cancel() {
        if(this.state != TaskState.CANCEL) {
            this.setState(TaskState.CANCEL);
        }

    }

    public final void resume() {
        if(this.state == TaskState.PAUSE) {
            this.setState(TaskState.RUNNING);
        }

    }

    public abstract void doWork();

    @Override
    public final void run() {
        try {
            if(this.state == TaskState.READY) {
                this.setState(TaskState.RUNNING);
                this.doWork();
                this.setState(TaskState.FINISH);
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }

    }

    public enum TaskState {
        READY, RUNNING, PAUSE, CANCEL, FINISH;
    }

    public interface StateListener {
        void onStateChanged(TaskState state);
    }
}
