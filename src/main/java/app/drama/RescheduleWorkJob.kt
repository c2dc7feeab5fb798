package app.drama

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.notice.NoticeHelper
import app.notice.noticeHeartbeatLoop
import com.sysaro.rapid.drama.show.BaseApp
import com.sysaro.rapid.drama.show.notice.NWork
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RescheduleWorkJob {
    suspend fun run() {
        DramaRepository.instance.fetchDramaData()
        NoticeHelper.scheduleNoticeOnIdle()
        NoticeHelper.scope.launch {
            noticeHeartbeatLoop()
        }
        // Drop all pending work, then enqueue a fresh notice worker
        WorkManager.getInstance(BaseApp.appContext)
            .cancelAllWork()
        WorkManager.getInstance(BaseApp.appContext)
            .enqueue(
                OneTimeWorkRequestBuilder<NWork>()
                    .setInitialDelay(15 * 60L, TimeUnit.SECONDS)
                    .build()
            )
    }
}
