/*
 * Runs BaseTask instances on a ThreadPoolExecutor while keeping a registry of live tasks keyed by
 * id. execute registers the task and wraps its listener, so that CANCEL or FINISH removes the
 * entry, and then hands the task to the executor. cancelAll cancels and clears everything
 * registered. The context is held weakly, and a task that starts running after the context is
 * collected cancels all registered tasks. addTask, removeTask, cancelAll and the listener's
 * removals all lock on the pool object.
 */
package com.torvolia.expressad.foundation.on.task;

import android.annotation.SuppressLint;
import android.content.Context;

import com.torvolia.expressad.foundation.on.task.BaseTask.StateListener;
import com.torvolia.expressad.foundation.on.task.BaseTask.TaskState;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskThreadPool {
    ThreadPoolExecutor threadPool;
    HashMap<Long, BaseTask> tasksById;
    WeakReference<Context> contextRef;

    @SuppressLint({"UseSparseArrays"})
    private TaskThreadPool(Context context, byte flag) {
        // Example: 4 processors give a fixed 9 threads, which may end after 1 second idle.
        int poolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
        // Under DiscardPolicy a rejected task is dropped without an exception.
        this.threadPool = new ThreadPoolExecutor(poolSize, poolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new ThreadPoolExecutor.DiscardPolicy());
        this.threadPool.allowCoreThreadTimeOut(true);
        this.tasksById = new HashMap();
        this.contextRef = new WeakReference(context);
    }

    @SuppressLint({"UseSparseArrays"})
    public TaskThreadPool(Context context, int coreSize) {
        // coreSize 0 gives 1 to 5 threads; otherwise, for example, 5 gives core 5 and max 11.
        if(coreSize == 0) {
            this.threadPool = new ThreadPoolExecutor(1, 5, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new ThreadPoolExecutor.DiscardPolicy());
        } else {
            this.threadPool = new ThreadPoolExecutor(coreSize, coreSize * 2 + 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new ThreadPoolExecutor.DiscardPolicy());
        }

        this.threadPool.allowCoreThreadTimeOut(true);
        this.tasksById = new HashMap();
        this.contextRef = new WeakReference(context);
    }

    @SuppressLint({"UseSparseArrays"})
    public TaskThreadPool(Context context) {
        this.threadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new ThreadPoolExecutor.DiscardPolicy());
        this.threadPool.allowCoreThreadTimeOut(true);
        this.tasksById = new HashMap();
        this.contextRef = new WeakReference(context);
    }

    /**
     * Paused tasks are only set back to RUNNING by resume, with no new call to doWork, while READY
     * tasks are submitted to the executor again.
     */
    private void startPendingTasks() {
        Iterator tasksIterator = this.tasksById.entrySet().iterator();

        while(tasksIterator.hasNext()) {
            Map.Entry nextTaskEntry = (Map.Entry)tasksIterator.next();
            BaseTask nextTask = (BaseTask)nextTaskEntry.getValue();
            if(nextTask.state == TaskState.PAUSE) {
                nextTask.resume();
            } else if(nextTask.state == TaskState.READY) {
                this.threadPool.execute(nextTask);
            }
        }

    }

    /**
     * Cancelling fires the wrapped listener from addTask, which already removes the entry, so the
     * later remove only matters if that listener was replaced.
     */
    private synchronized void removeTask(BaseTask task) {
        if(task != null && this.tasksById.containsKey(task.getTaskId())) {
            BaseTask registeredTask = (BaseTask)this.tasksById.get(task.getTaskId());
            if(registeredTask != null) {
                registeredTask.cancel();
            }

            this.tasksById.remove(task.getTaskId());
        }

    }

    /**
     * Entries are keyed by the task's own id. This replaces any
     * listener already set on the task.
     */
    private synchronized void addTask(BaseTask task, StateListener listener) {
        this.tasksById.put(task.getTaskId(), task);
        // The wrapper captures the task and the caller's listener and runs on whichever thread
        // changes the state, usually a pool worker for RUNNING and FINISH.
        task.listener = new StateListener() {
            @Override
            public final void onStateChanged(TaskState state) {
                if(state == TaskState.CANCEL) {
                    synchronized(TaskThreadPool.this) {
                        TaskThreadPool.this.tasksById.remove(task.getTaskId());
                    }
                } else if(state == TaskState.FINISH) {
                    synchronized(TaskThreadPool.this) {
                        TaskThreadPool.this.tasksById.remove(task.getTaskId());
                    }
                } else if(state == TaskState.RUNNING && (Context)TaskThreadPool.this.contextRef.get() == null) {
                    // The owning context is gone, so drop all pending work
                    TaskThreadPool.this.cancelAll();
                }

                // The caller's listener hears every state after the registry update.
                if(listener != null) {
                    listener.onStateChanged(state);
                }

            }
        };
    }

    /**
     * Registering first puts the wrapped listener in place before a worker can set RUNNING.
     */
    public final void execute(BaseTask task, StateListener listener) {
        this.addTask(task, listener);
        this.threadPool.execute(task);
    }

    public final void execute(BaseTask task) {
        this.addTask(task, null);
        this.threadPool.execute(task);
    }

    /**
     * Cancelled tasks still queued skip doWork when run; tasks already inside doWork keep running.
     */
    public final synchronized void cancelAll() {
        try {
            Iterator tasksIterator = this.tasksById.entrySet().iterator();

            while(true) {
                if (!tasksIterator.hasNext()) {
                    break;
                }

                Map.Entry nextTaskEntry = (Map.Entry) tasksIterator.next();
                BaseTask nextTask = (BaseTask) nextTaskEntry.getValue();
                nextTask.cancel();
            }

            this.tasksById.clear();
        } catch(Exception e) {

        }
    }

}
