/*
 * Runs a foreground service that keeps the app alive with an ongoing custom notification for a
 * randomly picked drama. onCreate marks the service as running and makes sure the notice channel
 * exists on Android O and later. It then calls showNotification, which builds the notification,
 * attaches a launch intent and moves the service to the foreground. onStartCommand starts the
 * keep-alive work on an IO coroutine scope and asks the system to restart the service if it is
 * killed. The serviceJob field is the only guard against launching that work twice.
 */
package com.sysaro.rapid.drama.show.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.BaseApp
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity
import app.events.EventParams
import app.events.EventTracker
import keepalive.getKeepAliveWork
import app.service.ViewPropertyMappers.startForegroundNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.notice.NoticeHelper
import app.notification.NotificationChannelHelper

class DramaService : Service(){

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the whole scope, so a later
     * launch from onStartCommand can still run.
     */
    val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var serviceJob: Job? = null
    /**
     * Starting value for the PendingIntent request codes; it is pre-incremented, so the first
     * intent gets 332, the next 333.
     */
    var notificationId = 331
    companion object{
        /**
         * Set to true in onCreate; JvmStatic exposes it as a static field to Java callers as well.
         */
        @JvmStatic
        var running = false
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        running = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = BaseApp.appContext
                .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The channel is built and registered only when none exists yet, so repeated service
            // starts do not create it again.
            if (NotificationChannelHelper.getDramaChannel(notificationManager) == null) {
                val newChannel = NotificationChannelHelper.createDramaChannel()
                NotificationChannelHelper.clearSound(newChannel)
                NotificationChannelHelper.disableVibration(newChannel)
                notificationManager.createNotificationChannel(newChannel)
            }
        }
        showNotification()
    }

    fun showNotification() {
        // Nothing is tracked or posted when no play is picked; otherwise the pick is reported by
        // its schamp value before the notification is built.
        NoticeHelper.pickRandomLpas()?.also { playData ->
            EventTracker.sendBatch(
                arrayListOf(
                    EventParams(
                        "sbbeze3",
                        mapOf("shortabe" to playData.schamp),
                        bundleOf("shortabe" to playData.schamp)
                    )
                )
            )
            val remoteView = RemoteViews(packageName, R.layout.drama_notice_item)
            remoteView.setTextViewText(R.id.itemTitle, playData.nmort)
            remoteView.setTextViewText(R.id.itemDesc, playData.dconf)
            val builder =
                NotificationCompat.Builder(this@DramaService, "drama_notice_id").apply {
                    setSmallIcon(R.mipmap.icon_notice_logo)
                    setWhen(System.currentTimeMillis())
                    setOngoing(true)
                    setStyle(null)
                    setContent(remoteView)
                    setCustomBigContentView(remoteView)
                    setCustomHeadsUpContentView(remoteView)
                    setWhen(System.currentTimeMillis())
                    setPriority(NotificationCompat.PRIORITY_MIN)
                    setGroup("${System.currentTimeMillis()}_drama")
                    setGroupSummary(true)
                }
            // The play is serialized to JSON in the launch intent, and the notice_from_key extra
            // marks the tap as coming from this service.
            val playIntent = Intent(this, WelcomeActivity::class.java).let {
                it.putExtra(
                    "notice_qn_play_key",
                    Gson().toJson(playData)
                )
                // Each call uses a fresh request code, so FLAG_UPDATE_CURRENT does not overwrite
                // the extras of an intent from an earlier notification.
                PendingIntent.getActivity(
                    this,
                    ++notificationId,
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("notice_from_key", "notice_form_service"),
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            builder.setContentIntent(playIntent)
            // On API 34 and later the start goes through startForegroundNotification; earlier
            // versions call startForeground directly with notification id 1.
            if (Build.VERSION.SDK_INT >= 34) {
                startForegroundNotification(this, builder.build())
            } else {
                startForeground(1, builder.build())
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 服务正在运行，直接返回
        if (serviceJob?.isActive == true) return START_STICKY
        // The launched job is stored so that a repeated start command arriving while the work is
        // still active returns without starting a second copy.
        serviceJob = serviceScope.launch {
            getKeepAliveWork()
        }
        return START_STICKY
    }

    override fun onDestroy() {
        running = false
        serviceScope.cancel()
        super.onDestroy()
    }

}
