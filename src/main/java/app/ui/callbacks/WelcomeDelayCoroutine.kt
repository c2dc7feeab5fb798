package app.ui.callbacks

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

suspend fun welcomeDelay(activity: com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity) {
    withTimeoutOrNull(12000L) { progressTimeout(activity) }
    activity.animateProgress(activity.binding.progressBar.progress, 1000, 100L, activity::onProgressFinished)
}

/** The ad polling and the first progress animation; returns once the polling ends. */
suspend fun progressTimeout(activity: com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity) {
    coroutineScope { WelcomeLaunchTask(activity).invokeSuspend(this) }
}
