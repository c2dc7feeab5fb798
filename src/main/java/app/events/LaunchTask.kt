/*
 * Loops until the scope is cancelled. It sends a "speaneu1" event at once, then every 61 minutes.
 * The event goes through sendBatch and carries "shortas" as 2 when notifications are disabled and
 * 1 otherwise. The value is set in both the attribute map and the Bundle.
 */
package app.events

import android.os.Bundle
import app.notice.NoticeHelper
import ads.core.ParamFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

/** 每 61 分钟上报一次当前通知状态（2 或 1） */
fun EventTracker.launchTask() = scope.launch {
    while (isActive) {
        run {
            val panAvoidSpend =
                if (NoticeHelper.notificationsDisabled())
                    2
                else
                    1
            val params = ParamFactory.singletonMap("shortas", panAvoidSpend)
            val bundle = Bundle()
            val panAvoidSpend1 =
                if (NoticeHelper.notificationsDisabled())
                    2
                else
                    1
            bundle.putInt("shortas", panAvoidSpend1)
            sendBatch(
                arrayListOf(
                    app.events.EventParams(
                        name = "speaneu1",
                        attributes = params,
                        bundle = bundle
                    )
                )
            )
        }
        // delay can be cancelled, so cancelling the scope ends the loop while it waits.
        delay((61).minutes)
    }
}
