/*
 * Waits the RECALL_SHORT recall time, then launches a RECALL_SHORT notice tagged "4".
 */
package app.notice

import com.sysaro.rapid.drama.show.notice.NoticePosition
import kotlinx.coroutines.delay

internal suspend fun shortRecallLogger() {
    delay(NoticePosition.RECALL_SHORT.recallTime)
    NoticeHelper.launchNotice(NoticePosition.RECALL_SHORT, "4")
}
