package com.sysaro.rapid.drama.show.notice

import android.app.NotificationManager
import android.os.Build
import androidx.annotation.Keep
import com.bytedance.sdk.openadsdk.core.settings.a_2
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import compat.NotificationChannelHelper
import app.storage.PreferenceStore

@Keep
enum class NoticePosition(
    val notifyId: Int,
    var from: String,
    var showSize: Long,
    var lastTime: Long,
    var nextTime: Long,
    val channelId: String,
    val channelName: String,
    var recallTime: Long = 2 * 60L,
    var x: Long = 2 * 60L,
    var y: Long = 2 * 60L,
    val type: Int = 1,
    var job: Job? = null,
    val mutex: Mutex = Mutex()
) {
  FIXED(
      100, "notice_form_fixed", 3L, 0L, 2 * 60 * 60 * 1000L, "drama_fixed_id", "drama_fixed",
      type = 1
  ),
  HOT(
      101, "notice_form_hot", 3L, 0L, 2 * 60 * 60 * 1000L + 50 * 60 * 1000L, "drama_fixed_id",
      "drama_fixed", type = 2
  ),
  LOCK(
      102, "notice_form_lock", 1L, 0L, 5 * 60 * 60 * 1000L, "drama_recommend_id", "drama_recommend",
      type = 1
  ),
  SYS(
      104, "notice_form_sys", 1L, 0L, 8 * 60 * 60 * 1000L + 20 * 60 * 1000L,
      "drama_recommend_id", "drama_recommend", type = 1
  ),
  RECALL_SHORT(
      105,
      "notice_form_recall_short",
      1L,
      0L,
      8 * 60 * 60 * 1000L + 20 * 60 * 1000L,
      "drama_recommend_id",
      "drama_recommend",
      recallTime = 2 * 60L,
      type = 3
  ),
  RECALL_LONG(
      106,
      "notice_form_recall_long",
      1L,
      0L,
      8 * 60 * 60 * 1000L + 20 * 60 * 1000L,
      "drama_recommend_id",
      "drama_recommend",
      type = 4
  );

  fun createChannel(manager: NotificationManager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (manager.getNotificationChannel(channelId) == null) {
        a_2.B()
        val channel = NotificationChannelHelper.newChannel(channelId, channelName).apply {
          NotificationChannelHelper.prepare(this)
          NotificationChannelHelper.adjust(this)
        }
        manager.createNotificationChannel(channel)
      }
    }
  }

  fun overNextTime(): Boolean = System.currentTimeMillis() - lastTime > nextTime

  fun overShowSize(): Boolean {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    val today = "${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.MONTH)}_${calendar.get(
        Calendar.DAY_OF_MONTH)}"
    // Reset the daily show counters when the day has changed
    if (PreferenceStore.get("", "notice_current_time_key") != today) {
      PreferenceStore.put(0L, "fixed_notice_show_key")
      PreferenceStore.put(0, "hot_notice_show_key")
      PreferenceStore.put(0, "lock_notice_show_key")
      PreferenceStore.put(0, "sys_notice_show_key")
      PreferenceStore.put(0, "recall_long_show_key")
      PreferenceStore.put(0, "recall_short_show_key")
      PreferenceStore.put(today, "notice_current_time_key")
    }
    val key = when (name) {
      "FIXED" -> "fixed_notice_show_key"
      "HOT" -> "hot_notice_show_key"
      "LOCK" -> "lock_notice_show_key"
      "RECALL_SHORT" -> "recall_short_show_key"
      "RECALL_LONG" -> "recall_long_show_key"
      else -> "sys_notice_show_key"
    }
    return (PreferenceStore.get(0L, key) as Number).toLong() >= showSize
  }
}
