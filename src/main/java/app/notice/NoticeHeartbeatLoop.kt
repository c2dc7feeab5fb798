/*
 * Launches a FIXED notice at once, then again every 18 seconds, until the enclosing scope is
 * cancelled.
 */
package app.notice

import com.sysaro.rapid.drama.show.notice.NoticePosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.noticeHeartbeatLoop() {
    while (isActive) {
        NoticeHelper.launchNotice(NoticePosition.FIXED, "1")
        delay(18000L)
    }
}
