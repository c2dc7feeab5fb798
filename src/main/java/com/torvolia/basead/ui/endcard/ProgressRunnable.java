/*
 * Background loop that drives an endcard countdown. While the owner's running flag stays set, it
 * ticks only when the container is viewable, posting a refresh to the owner's main-thread handler
 * and adding 200 ms per tick.
 */
package com.torvolia.basead.ui.endcard;

import android.os.Handler;
import android.view.View;

final class ProgressRunnable implements Runnable {
    final ImproveEndcardBase owner;

    public ProgressRunnable(ImproveEndcardBase improveEndcardBase) {
        this.owner = improveEndcardBase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        while (true) {
            ImproveEndcardBase improveEndcardBase = this.owner;
            if (!improveEndcardBase.progressRunning) {
                return;
            }
            // The container's parent must be a View and the checker must judge the container
            // viewable; otherwise the tick is skipped and progress does not advance.
            if (improveEndcardBase.parentGroup != null && (this.owner.getParentGroup().getParent() instanceof View) && ImproveEndcardBase.getViewabilityChecker(this.owner).isViewable((View) this.owner.getParentGroup().getParent(), this.owner.getParentGroup(), 50, 0)) {
                Handler handler = this.owner.handler;
                if (handler != null) {
                    try {
                        handler.sendEmptyMessage(1);
                    } catch (Throwable unused) {
                    }
                    try {
                        Thread.sleep(200L);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    try {
                        Thread.sleep(10L);
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
                ImproveEndcardBase improveEndcardBase2 = this.owner;
                long j = improveEndcardBase2.progressMs;
                // For a 5000 ms duration, progress reaches 5000 after 25 ticks; the 26th tick
                // posts that value and then stops. A duration not divisible by 200 overshoots:
                // 4100 ends at 4200.
                if (j >= improveEndcardBase2.durationMs) {
                    this.owner.stopProgress();
                } else {
                    improveEndcardBase2.progressMs = j + 200;
                }
            } else {
                // the parent is not visible enough yet, check again later
                try {
                    Thread.sleep(1000L);
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
            }
        }
    }
}
