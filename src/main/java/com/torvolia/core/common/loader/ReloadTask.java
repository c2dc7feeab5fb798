/*
 * Scheduled by AdLoader.load(); when it runs, it reports onFinished for its loader through
 * dispatchFinished.
 */
package com.torvolia.core.common.loader;

import com.torvolia.core.common.task.ScheduledTask;

final class ReloadTask implements ScheduledTask {
    final AdLoader outer;
    public ReloadTask(AdLoader loader) {
        outer = loader;
    }

    @Override
    public final void run() {
        AdLoader.dispatchFinished(outer);
    }
}
