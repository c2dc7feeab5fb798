/*
 * Launches NoticeConfigLoader.launchSafely("deepLink") once, in a coroutine on EventTracker's
 * scope.
 */
package app.events

import kotlinx.coroutines.launch

fun EventTracker.deepLinkJob() = scope.launch {
    NoticeConfigLoader.launchSafely("deepLink")
}
