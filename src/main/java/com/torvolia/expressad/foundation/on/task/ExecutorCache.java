/*
 * Keeps one task pool per Android Context, shared by every cache built for that context. The map
 * holds contexts weakly, so an entry can be dropped once its context is otherwise unreachable. The
 * pool made on first use has core size 5, which the pool's int constructor turns into a maximum of
 * 11 threads.
 */
package com.torvolia.expressad.foundation.on.task;

import android.content.Context;

import java.util.WeakHashMap;

public class ExecutorCache {
    private static final String TAG = "m";
    private TaskThreadPool executor;
    private static WeakHashMap<Context, TaskThreadPool> executorsByContext = new WeakHashMap();
    private Context context;

    private ExecutorCache(Context context) {
        this.context = context;
        // Reuse the pool already created for this context, if any
        if(executorsByContext.get(context) != null) {
            this.executor = (TaskThreadPool)executorsByContext.get(this.context);
        } else {
            this.executor = new TaskThreadPool(this.context, 5);
            executorsByContext.put(this.context, this.executor);
        }

    }

    private void submitTask(BaseTask task) {
        this.executor.execute(task);
    }
}
