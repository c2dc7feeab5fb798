/*
 * Runs file downloads with at most three running at once. Each DownloadTask wraps a
 * FileDownloadRequest that is submitted to the shared RequestQueue. The queue keeps its tasks in
 * insertion order, and dispatch counts the running tasks, then starts idle ones from the front
 * until the limit is reached. Adding a task, finishing one or cancelling one re-runs dispatch, so
 * a freed slot goes to the next idle task. The tasks list is guarded by the queue's own monitor,
 * and tasks reach the queue through the inner-class reference.
 */
package com.torvolia.expressad.foundation.network.request.toolbox;

import com.torvolia.expressad.foundation.request.ListenerAdapter;
import com.torvolia.expressad.foundation.request.RequestQueue;
import com.torvolia.expressad.foundation.request.Response2;
import com.torvolia.expressad.foundation.request.ResponseListener;
import com.torvolia.expressad.foundation.network.request.error.RequestError;

import java.io.File;
import java.util.LinkedList;

public final class DownloadQueue {
    /**
     * Queue that actually executes each task's FileDownloadRequest; tasks reach it through
     * getDelivery.
     */
    private RequestQueue delivery;
    /**
     * Upper bound on tasks in STATE_RUNNING at the same time, fixed at 3 by the constructor.
     */
    private int maxConcurrent;
    /**
     * Tasks not yet removed by finish or cancel, kept in insertion order; dispatch walks it front
     * to back, and every access synchronizes on this queue.
     */
    private LinkedList<DownloadTask> tasks = new LinkedList<>();

    public DownloadQueue(RequestQueue requestQueue) {
        delivery = requestQueue;
        maxConcurrent = 3;
    }

    /**
     * Counts the running tasks, then starts idle tasks in list order until the count reaches
     * maxConcurrent. Example: with 3 allowed and 1 running, at most 2 more are started. Waiting,
     * done and cancelled tasks are skipped, because startTask returns false for any state but
     * idle.
     */
    private void dispatch() {
        synchronized (this) {
            int running = 0;
            for (DownloadTask task : tasks) {
                if (task.isRunning()) {
                    running++;
                }
            }

            if (running < maxConcurrent) {
                for (DownloadTask task : tasks) {
                    if (DownloadTask.startTask(task)) {
                        running++;
                        // Stop as soon as the limit is hit, so later idle tasks stay queued until
                        // a slot frees up.
                        if (running == maxConcurrent) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Static entry so DownloadTask can re-run dispatch after it changes its own state.
     */
    public static void triggerDispatch(DownloadQueue q) {
                q.dispatch();
            }

    public static RequestQueue getDelivery(DownloadQueue q) {
        return q.delivery;
    }

    private DownloadTask createTask(String dir, String name, ResponseListener<Void> callback) {
        return addTask(new File(dir), name, callback);
    }

    private static FileDownloadRequest newFileTask(File dir, String name) {
        return new FileDownloadRequest(dir, name);
    }

    private void removeTask(DownloadTask task) {
        synchronized (this) {
            tasks.remove(task);
        }
        dispatch();
    }

    /**
     * Removes the task under the queue lock and then dispatches, so the freed slot is handed to
     * the next idle task.
     */
    public static void detachTask(DownloadQueue q, DownloadTask task) {
        synchronized (q) {
            q.tasks.remove(task);
        }
        q.dispatch();
    }

    /**
     * Appends a new idle task and dispatches right away, so the task starts at once if fewer than
     * maxConcurrent are running; the returned handle can be paused or cancelled later.
     */
    public final DownloadTask addTask(File dir, String name, ResponseListener<Void> callback) {
        DownloadTask task = new DownloadTask(dir, name, callback, (byte) 0);
        synchronized (this) {
            tasks.add(task);
        }
        dispatch();
        return task;
    }

    /**
     * Drains the list from the front. A successful cancel removes the task itself through
     * detachTask, and a task that refuses (done or cancelled) is removed here, so each pass
     * shrinks the list. Each successful cancel also re-dispatches, which can start the next idle
     * task just before the loop cancels it too.
     */
    public final void cancelAll() {
        synchronized (this) {
            while (!tasks.isEmpty()) {
                DownloadTask task = tasks.get(0);
                if (!task.cancel()) {
                    tasks.remove(task);
                }
            }
        }
    }

    /**
     * One download moving through idle, running, waiting, done and cancelled states; the state
     * decides whether dispatch may start it and whether cancel has any effect.
     */
    public final class DownloadTask {
        /**
         * Only STATE_IDLE can be started. STATE_WAITING is skipped by dispatch until reset.
         * STATE_DONE and STATE_CANCELLED make cancel return false.
         */
        public static final int STATE_RUNNING = 1;
        public static final int STATE_WAITING = 2;
        public static final int STATE_IDLE = 0;
        public static final int STATE_DONE = 3;
        public static final int STATE_CANCELLED = 4;
        /**
         * Request submitted for the current run; a new one is built on each start, and it is
         * cancelled when a running task is paused or cancelled.
         */
        private FileDownloadRequest fileTask;
        private int state;
        private File file;
        private ResponseListener<Void> callback;
        /**
         * Passed to FileDownloadRequest as its url.
         */
        private String key;

        private DownloadTask(File file, String key, ResponseListener<Void> callback) {
            this.file = file;
            this.callback = callback;
            this.key = key;
        }

        /**
         * The byte argument is ignored; it only tells this public constructor apart from the
         * private ones.
         */
        public DownloadTask(File file, String key, ResponseListener<Void> callback, byte unused) {
            this(file, key, callback);
        }

        private DownloadTask(String uri, String key, ResponseListener<Void> responseListener) {
            this(new File(uri), key, responseListener);
        }

        public static ResponseListener getCallback(DownloadTask task) {
            return task.callback;
        }

        /**
         * Sets the state to STATE_DONE and returns it, so the result is always 3.
         */
        public static int markDone(DownloadTask task) {
            task.state = STATE_DONE;
            return task.state;
        }

        /**
         * Same steps as startTask, applied to this instance.
         */
        private boolean start() {
            if (this.state != 0) {
                return false;
            }
            this.fileTask = new FileDownloadRequest(this.file, this.key);
            FileDownloadRequest fileTask = this.fileTask;
            fileTask.setListener(new ListenerAdapter<Void>() {
                boolean cancelled;

                @Override
                public final void onStart() {
                    getCallback(DownloadTask.this).onStart();
                }

                @Override
                public final void onCancel() {
                    getCallback(DownloadTask.this).onCancel();
                    this.cancelled = true;
                }

                @Override
                public final void onFinish() {
                    if (!this.cancelled) {
                        markDone(DownloadTask.this);
                        getCallback(DownloadTask.this).onFinish();
                        detachTask(getQueue(), DownloadTask.this);
                    }
                }

                @Override
                public final void onProgress(long total, long done) {
                    getCallback(DownloadTask.this).onProgress(total, done);
                }

                @Override
                public final void onSuccess(Response2<Void> ret) {
                    if (!this.cancelled) {
                        getCallback(DownloadTask.this).onSuccess(ret);
                    }
                }

                @Override
                public final void onError(RequestError err) {
                    if (!this.cancelled) {
                        getCallback(DownloadTask.this).onError(err);
                    }
                }
            });
            this.state = STATE_RUNNING;
            getDelivery(DownloadQueue.this).add(this.fileTask);

            return true;

        }

        private DownloadQueue getQueue() {
            return DownloadQueue.this;
        }

        /**
         * Only an idle task starts. It builds a fresh FileDownloadRequest, attaches a listener
         * that forwards events to the caller's callback, marks the task running and submits the
         * request. Any other state returns false, so dispatch does not count the task as newly
         * started.
         */
        public static boolean startTask(final DownloadTask task) {
            if (task.state != 0) {
                return false;
            } else {
                task.fileTask = new FileDownloadRequest(task.file, task.key);
                task.fileTask.setListener(new ListenerAdapter<Void>() {
                    // Set when onCancel fires. After that, finish, success and error are not
                    // forwarded, so a cancelled run never reports completion or removes the task.
                    boolean cancelled;

                    @Override
                    public final void onStart() {
                        getCallback(task).onStart();
                    }

                    @Override
                    public final void onCancel() {
                        getCallback(task).onCancel();
                        cancelled = true;
                    }

                    @Override
                    public final void onFinish() {
                        // An uncancelled finish marks the task done, notifies the caller, and
                        // detaches the task, which frees its slot for the next dispatch.
                        if (!cancelled) {
                            markDone(task);
                            getCallback(task).onFinish();
                            detachTask(task.getQueue(), task);
                        }

                    }

                    @Override
                    public final void onProgress(long total, long done) {
                        getCallback(task).onProgress(total, done);
                    }

                    @Override
                    public final void onSuccess(Response2<Void> ret) {
                        if (!cancelled) {
                            getCallback(task).onSuccess(ret);
                        }

                    }

                    @Override
                    public final void onError(RequestError err) {
                        if (!cancelled) {
                            getCallback(task).onError(err);
                        }

                    }
                });
                // Marked running before submission, so a dispatch triggered from the request's
                // callbacks counts this task against maxConcurrent.
                task.state = STATE_RUNNING;
                DownloadQueue.getDelivery(task.getQueue()).add(task.fileTask);
                return true;
            }
        }

        private int getState() {
            return state;
        }

        /**
         * Moves a waiting task back to idle and dispatches so it can start again; any other state
         * is left as it is and returns false.
         */
        private boolean reset() {
            if (state != STATE_WAITING) {
                return false;
            } else {
                state = STATE_IDLE;
                triggerDispatch(DownloadQueue.this);
                return true;
            }
        }

        /**
         * From idle or running, parks the task in STATE_WAITING, where dispatch skips it. A
         * running task's request is cancelled first. The task stays in the list, and the dispatch
         * hands its slot to another idle task.
         */
        private boolean pause() {
            switch (state) {
                case STATE_IDLE:
                    state = STATE_WAITING;
                    triggerDispatch(DownloadQueue.this);
                    return true;
                case STATE_RUNNING:
                    fileTask.cancel();
                    state = STATE_WAITING;
                    triggerDispatch(DownloadQueue.this);
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Fails only for done or cancelled tasks. Otherwise it cancels the request if one is
         * running, marks the task cancelled, and detaches it, which re-dispatches.
         */
        public final boolean cancel() {
            switch (state) {
                case STATE_DONE:
                case STATE_CANCELLED:
                    return false;
                default:
                    if (state == STATE_RUNNING) {
                        fileTask.cancel();
                    }

                    state = STATE_CANCELLED;
                    detachTask(DownloadQueue.this, this);
                    return true;
            }
        }

        public final boolean isRunning() {
            return state == STATE_RUNNING;
        }
    }
}
