/*
 * Callback for PlayActivity chosen by type. Type 0 takes a Boolean, optionally launches
 * hotNoticeLogger, then opens the main screen and finishes. Any other type shows an ad for an
 * LpasData, whose last callback is ActionHandler type 0. That handler later serializes the data,
 * starts the QN player and finishes this activity.
 */
package app.ui.callbacks

import ads.core.AdManager
import app.events.SingletonFactory
import app.navigation.AppNavigator
import app.notice.hotNoticeLogger
import app.notice.NoticeHelper
import app.notice.PlaybackActionHandler
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity
import kotlinx.coroutines.launch

/**
 * Callbacks for [PlayActivity]: [type] 0 returns to the main screen,
 * any other type shows an ad for the given [LpasData].
 */
class PlayCallback(
    val activity: PlayActivity,
    val type: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // When true, hotNoticeLogger(1) is launched on NoticeHelper.scope and
                // startMainActivity receives false; when false, it receives true. The two are
                // inverted.
                val boolean = p1 as Boolean
                if (boolean) {
                    NoticeHelper.scope.launch { hotNoticeLogger(1) }
                }
                AppNavigator.startMainActivity(activity, !boolean)
                activity.finish()
            }

            else -> {
                val data = p1 as LpasData
                // The ad is keyed by data.dnat. The LpasDataCallback and the ActionHandler both
                // carry the same data object.
                AdManager.showAd(
                    "other_sense",
                    data.dnat,
                    AdManager.redAd,
                    activity,
                    SingletonFactory(7),
                    LpasDataCallback(data, 0),
                    PlaybackActionHandler(21),
                    PlaybackActionHandler(22),
                    PlaybackActionHandler(23),
                    ActionHandler(0, activity, data),
                )
            }
        }
    }
}
