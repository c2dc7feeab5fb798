/*
 * Runs fetchReferrer, then launches ReportLaunchAction in NoticeConfigLoader's scope without
 * waiting, so that job is not cancelled along with this caller.
 */
package app.ad.core

import app.events.NoticeConfigLoader
import app.events.ReportLaunchAction
import app.referrer.ReferrerFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DelayedLaunchCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        ReferrerFetcher().fetchReferrer()
        NoticeConfigLoader.scope.launch(block = ReportLaunchAction())
    }
}
