/*
 * Lazily supplies two things for the playback activity: with kind 0 a pager adapter, with any
 * other kind a back-navigation tracking event sent through the activity.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import app.drama.list.PlayPagerAdapter
import app.events.EventParams
import com.sysaro.rapid.drama.show.data.QNPlayData
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity

class PlayLazyProvider(
    val activity: QNPlayActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val emptyList = ArrayList<QNPlayData>()

            val fragmentMan = activity.supportFragmentManager
            val adapterLifecycle = activity.lifecycle
            // The adapter starts with an empty ArrayList and is tied to the activity's fragment
            // manager and lifecycle; PlayEventHandler kind 0 later fills this same list.
            val adapter = PlayPagerAdapter(fragmentMan, adapterLifecycle).apply {
                items = emptyList
            }
            adapter
        }
        else -> {
            val map = mapOf("drajoy" to 1, "shortabe" to "")
            val bundle = bundleOf(
                ("drajoy" to 1),
                ("shortabe" to "")
            )
            activity.trackBack(EventParams("shozota22", map, bundle))
            Unit
        }
    }
}
