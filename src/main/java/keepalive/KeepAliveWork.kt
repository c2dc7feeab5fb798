package keepalive

import app.notice.NoticeHelper
import app.remoteconfig.RemoteConfigDefaults
import com.sysaro.rapid.drama.show.notice.NoticePosition
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** DramaService's keep-alive work: offers the fixed notice once per configured interval. */
suspend fun getKeepAliveWork() {
    while (currentCoroutineContext().isActive) {
        delay(RemoteConfigDefaults.keepAliveIntervalMillis)
        NoticeHelper.launchNotice(NoticePosition.FIXED, "1")
    }
}
