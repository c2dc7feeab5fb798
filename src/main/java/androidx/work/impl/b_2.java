/*
 * Listens for finished executions and, for each one, queues a task built from the stored list,
 * configuration and database onto the serial executor, passing the finished work's generational id
 * along.
 */
package androidx.work.impl;

import androidx.work.Configuration;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.List;

public final class b_2 implements ExecutionListener {
    public final SerialExecutor a;
    public final List b;
    public final Configuration c;
    public final WorkDatabase d;

    public b_2(SerialExecutor executor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.a = executor;
        this.b = list;
        this.c = configuration;
        this.d = workDatabase;
    }

    /**
     * The boolean argument is ignored, so every call queues a new task.
     */
    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean z) {
        int i = Schedulers.a;
        this.a.execute(new c(0, this.b, workGenerationalId, this.c, this.d));
    }
}
