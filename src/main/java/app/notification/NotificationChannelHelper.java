/*
 * Thin static wrappers around notification channel, job scheduling, foreground service and
 * configuration calls, every one of which needs Android API level 26 or higher.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;


public abstract class NotificationChannelHelper {

    public static void clearSound(NotificationChannel channel) {
        // Passing null for both sound and audio attributes makes the channel silent; a channel's
        // sound is fixed once it is registered, so this must run before createNotificationChannel.
        channel.setSound(null, null);
    }

    public static NotificationChannel createDramaChannel() {
        // IMPORTANCE_LOW shows notifications without sound; the same id is looked up by
        // getDramaChannel, so the two must stay in sync.
        return new NotificationChannel("drama_notice_id", "drama_notice", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getDramaChannel(NotificationManager nm) {
        // Returns null when no channel with this id has been registered.
        return nm.getNotificationChannel("drama_notice_id");
    }

    public static NotificationChannel createHighChannel(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createDefaultChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setChannelId(Notification.Builder builder, String id) {
        builder.setChannelId(id);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void startForegroundServiceCompat(Context ctx, Intent intent) {
        ctx.startForegroundService(intent);
    }

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }
}
