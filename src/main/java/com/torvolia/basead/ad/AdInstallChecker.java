/*
 * Decides whether an offer's app is installed after a click and passes the answer to an optional
 * callback. A caller asking for an immediate check gets it at once; otherwise the offer's
 * CacheSetting picks the path. Mode 1 runs a delayed check on a PausableTimer that is paused and
 * resumed by activity lifecycle events, mode 3 hands the work to InstallCheckManager, and any
 * other mode, like a missing setting, answers false. The delayed path unregisters its lifecycle
 * listener before checking and reports an event only when the app is found.
 */
package com.torvolia.basead.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.callback.InstallCheckHandler;
import com.torvolia.core.common.lifecycle.SdkContext;
import com.torvolia.core.common.timer.PausableTimer;

public final class AdInstallChecker implements InstallCheckHandler {
    Context context = SdkContext.getInstance().getContext();
    PausableTimer countDownTimer;

    @Override
    public final void checkInstall(OfferClickInfo offerClickInfo, String sourceId, String scene, boolean checkNow, com.torvolia.core.common.callback.InstallCheckCallback callback) {
        // An immediate check ignores the cache setting entirely; with a null callback the result
        // is simply dropped.
        if (checkNow) {
            boolean installed = PreloadReporter.isAppInstalled(this.context, offerClickInfo);
            if (callback != null) {
                callback.onResult(installed);
                return;
            }
            return;
        }
        CacheSetting cacheSetting = offerClickInfo.getCacheSetting();
        if (cacheSetting == null) {
            if (callback != null) {
                callback.onResult(false);
                return;
            }
            return;
        }
        int checkMode = cacheSetting.getInstallCheckMode();
        final int checkDelay = cacheSetting.getInstallCheckDelay();
        // Mode 3 returns without calling the callback here; the enqueued InstallCheckTask is given
        // the callback to answer later.
        if (checkMode != 1) {
            if (checkMode == 3) {
                com.torvolia.core.common.InstallCheckManager.getInstance().enqueue("1", new com.torvolia.basead.handler.InstallCheckTask(offerClickInfo, scene, sourceId, callback));
                return;
            } else {
                if (callback != null) {
                    callback.onResult(false);
                    return;
                }
                return;
            }
        }
        // Pauses the delayed check while the app is in the background.
        final PausableTimer[] timerRef = new PausableTimer[1];
        // The listener is created before the timer, so it reads the timer through the one-slot
        // array filled below rather than through a local variable.
        final com.torvolia.basead.ActivityLifecycleAdapter lifecycleCallbacks = new com.torvolia.basead.ActivityLifecycleAdapter() {
            @Override
            public final void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                PausableTimer timer = timerRef[0];
                if (timer != null) {
                    timer.pause();
                }
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                PausableTimer timer = timerRef[0];
                if (timer != null) {
                    timer.resume();
                }
            }
        };
        this.countDownTimer = timerRef[0] = new PausableTimer(checkDelay, new Runnable() {
            @Override
            public final void run() {
                ((Application) AdInstallChecker.this.context).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                boolean installed = PreloadReporter.isAppInstalled(AdInstallChecker.this.context, offerClickInfo);
                if (installed) {
                    com.torvolia.core.common.report.EventLogger.report(sourceId, offerClickInfo.getOfferId(), scene, 6, null, 0L, 0L, offerClickInfo.getTrackingInfo(), offerClickInfo.getTrackingExtra());
                }
                if (callback != null) {
                    callback.onResult(installed);
                }
            }
        });
        // If registration fails, for example because the context is not an Application, the error
        // is logged and not rethrown, and checkInstall returns normally.
        try {
            ((Application) this.context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception unused) {
            com.torvolia.core.common.report.EventLogger.log("Error", "Error, cannot registerActivityLifecycleCallbacks here!", SdkContext.getInstance().getAppId());
        }
    }
}
