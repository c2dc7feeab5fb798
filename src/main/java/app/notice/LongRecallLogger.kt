/*
 * Waits the RECALL_LONG recall time, then launches a RECALL_LONG notice tagged "4".
 */
package app.notice

import com.sysaro.rapid.drama.show.notice.NoticePosition
import kotlinx.coroutines.delay

internal suspend fun longRecallLogger() {
    delay(NoticePosition.RECALL_LONG.recallTime)
    NoticeHelper.launchNotice(NoticePosition.RECALL_LONG, "4")
}
