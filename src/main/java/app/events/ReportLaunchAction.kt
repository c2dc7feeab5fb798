package app.events

import kotlinx.coroutines.CoroutineScope

/** After the install referrer is read: the launch ping and the deep-link check. */
class ReportLaunchAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventTracker.pingJob()
        EventTracker.deepLinkJob()
    }
}
