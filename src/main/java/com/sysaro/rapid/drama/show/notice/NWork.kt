/*
 * A WorkManager worker that asks NoticeHelper to reschedule notice work and then reports success.
 */
package com.sysaro.rapid.drama.show.notice

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notice.NoticeHelper

class NWork(
  context: Context,
  parameters: WorkerParameters
) : Worker(context, parameters) {
  override fun doWork(): Result {
    // runCatching swallows any exception, so a failed reschedule still returns success and
    // WorkManager does not retry.
    runCatching {
      NoticeHelper.rescheduleNoticeWork()
    }
    return Result.success()
  }
}
