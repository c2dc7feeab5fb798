package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import R.ActivityTaskStack
import app.notice.NoticeHelper
import app.notice.longRecallLogger
import app.notice.shortRecallLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps ActivityTaskStack up to date: the open activities and how many are started (the app is in
 * the foreground while any is). The first screen starts the notice work; when the last one stops,
 * the recall notices are scheduled.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private var recallJobs = emptyList<Job>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The first screen of a run starts the notice work (NWork, heartbeat, keep-alive service).
        if (ActivityTaskStack.pendingTasks.isEmpty()) NoticeHelper.rescheduleNoticeWork()
        ActivityTaskStack.pendingTasks.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        ActivityTaskStack.activeCount++
        recallJobs.forEach { it.cancel() }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--ActivityTaskStack.activeCount > 0) return
        recallJobs = listOf(NoticeHelper.scope.launch { shortRecallLogger() }, NoticeHelper.scope.launch { longRecallLogger() })
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityTaskStack.pendingTasks.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
