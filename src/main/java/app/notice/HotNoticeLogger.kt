/*
 * Waits a delay, then launches a HOT notice: on the first refresh it waits HOT.x and uses tag "3",
 * otherwise HOT.y and tag "4".
 */
package app.notice

import com.sysaro.rapid.drama.show.notice.NoticePosition
import kotlinx.coroutines.delay

internal suspend fun hotNoticeLogger(refreshCounts: Int) {
    when (refreshCounts) {
        1 -> {
            delay(NoticePosition.HOT.x)
            NoticeHelper.launchNotice(NoticePosition.HOT, "3")
        }
        else -> {
            delay(NoticePosition.HOT.y)
            NoticeHelper.launchNotice(NoticePosition.HOT, "4")
        }
    }
}
