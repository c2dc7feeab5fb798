package app.notice

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.drama.RescheduleWorkJob
import app.storage.PreferenceStore
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.BaseApp
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.notice.NoticePosition
import com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity
import history.ShortPlayHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Schedules and posts the drama notices: NoticeShowCoroutine gates each position, the dramas come
 * from the watch history, and a tap opens WelcomeActivity with the drama.
 */
object NoticeHelper {
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Guards [lastPostTime], the global gap between two notices. */
    val mutex = Mutex()
    var lastPostTime = 0L

    /** The drama last played (time, drama), offered again by the recall notices. */
    var lastShown: Pair<Long, LpasData>? = null

    fun notificationsDisabled(): Boolean = !NotificationManagerCompat.from(BaseApp.appContext).areNotificationsEnabled()

    /** Starts the gated show for [position] unless one is still running for it. */
    fun launchNotice(position: NoticePosition, source: String) {
        if (position.job?.isActive == true) return
        position.job = scope.launch { NoticeShowCoroutine(position, this@NoticeHelper, source).show() }
    }

    private fun historyLpas(): List<LpasData> =
        @Suppress("UNCHECKED_CAST")
        ShortPlayHistory.getHistory().sortedWith(HistoryTimeComparator(0) as Comparator<com.sysaro.rapid.drama.show.data.HistoryData>)
            .mapNotNull { it.lpasData }

    suspend fun pickRecentLpasAsync(): LpasData? = historyLpas().firstOrNull()

    suspend fun pickLpasForPositionAsync(position: NoticePosition): LpasData? = lastShown?.second ?: pickRecentLpasAsync()

    suspend fun pickRandomLpasAsync(): LpasData? = pickRandomLpas()

    fun pickRandomLpas(): LpasData? = historyLpas().randomOrNull()

    fun postLpasNotice(context: Context, lpas: LpasData, position: NoticePosition, source: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        position.createChannel(manager)
        val intent = Intent(context, WelcomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("notice_from_key", position.from)
            .putExtra("notice_qn_play_key", Gson().toJson(lpas))
        val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        val notification = NotificationCompat.Builder(context, position.channelId)
            .setSmallIcon(R.mipmap.icon_notice_logo)
            .setContentTitle(lpas.nmort)
            .setContentText(lpas.dconf)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, position.notifyId, intent, flags))
            .build()
        manager.notify(position.notifyId, notification)
        position.lastTime = System.currentTimeMillis()
        PreferenceStore.put((PreferenceStore.get(0L, position.showKey) as Number).toLong() + 1, position.showKey)
    }

    fun postRecallNotice(context: Context, lpas: LpasData, position: NoticePosition, source: String) =
        postLpasNotice(context, lpas, position, source)

    fun postShortPlayNotice(context: Context, lpas: LpasData, position: NoticePosition, source: String) =
        postLpasNotice(context, lpas, position, source)

    /** Registers the keep-alive service start for the main thread's next idle moment. */
    fun scheduleNoticeOnIdle() {
        Looper.getMainLooper().queue.addIdleHandler(DramaServiceStarter())
    }

    /** Run by the NWork worker: refreshes the content, restarts the heartbeat and enqueues the next worker. */
    fun rescheduleNoticeWork() {
        scope.launch { RescheduleWorkJob().run() }
    }
}
