/* Stand-in for the closed ad SDK's worker task (com.torvolia.core.common.support.thread). */
package com.torvolia.core.common.support.thread;

public abstract class WorkerTask implements Runnable {
    public abstract void runTask();

    @Override
    public final void run() {
        runTask();
    }
}
