/*
 * Runs once when the main message queue goes idle and may start DramaService as a foreground
 * service. Before Android 12 it starts the service whenever the service's running flag is false
 * and a history drama is there for its notification, which the service must post to go foreground.
 * From Android 12 on, ActivityTaskStack must also report activity.
 */
package app.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.MessageQueue;

import androidx.core.content.ContextCompat;

import com.sysaro.rapid.drama.show.BaseApp;
import com.sysaro.rapid.drama.show.service.DramaService;

import kotlin.ResultKt;

import R.ActivityTaskStack;

public final class DramaServiceStarter implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        // From Android 12 on, the service is only started while ActivityTaskStack reports activity.
        boolean isAndroid12OrLater = Build.VERSION.SDK_INT >= 31;
        boolean isBusy = ActivityTaskStack.isBusy();
        // Both conditions together skip the start when DramaService.running is already set, so an
        // idle pass never starts a second service.
        if ((!isAndroid12OrLater || isBusy) && !com.sysaro.rapid.drama.show.service.DramaService.getRunning()
                && NoticeHelper.INSTANCE.pickRandomLpas() != null) {
            Context context = BaseApp.Companion.getAppContext();
            // Any exception from startForegroundService is caught and wrapped, and the wrapped
            // result is discarded, so a refused start is silently ignored.
            try {
                ContextCompat.startForegroundService(context, new Intent(context, DramaService.class));
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
        // Returning false unregisters this handler after its first run, so each registration
        // triggers at most one attempt.
        return false;
    }
}
