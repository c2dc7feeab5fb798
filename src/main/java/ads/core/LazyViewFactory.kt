/*
 * One no-argument callable whose behaviour and result type are chosen by kind, with value cast to
 * whatever that kind needs. Kinds 1, 2, 4 and 5 build a new adapter on every call. Kinds 0 and 3
 * perform a side effect and return Unit. Kind 6 returns the stored Type, and any other kind
 * returns 0L.
 */
package ads.core

import androidx.core.os.bundleOf
import app.drama.list.CollectAdapter
import app.drama.list.CollectFragmentAdapter
import app.drama.list.HistoryAdapter
import app.drama.list.HistoryFragmentAdapter
import app.drama.player.FragmentHost
import app.events.EventParams
import com.sysaro.rapid.drama.show.ui.activity.CollectActivity
import com.sysaro.rapid.drama.show.ui.activity.HistoryActivity
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity
import java.lang.reflect.Type

// kind selects which value this factory produces
class LazyViewFactory(val kind: Int, val value: Any?) : () -> Any {

    /**
     * Fixes kind 6, so invoke hands back exactly the Type passed here.
     */
    constructor(type: Type) : this(6, type)

    override operator fun invoke(): Any = when (kind) {
        0 -> {
            (value as ((Boolean) -> Any?)?)?.invoke(true)
            Unit
        }
        1 -> {
            val activity = value as CollectActivity
            // Converts 4 dp to pixels and truncates, e.g. density 2.75 gives 11 and density 1.5
            // gives 6.
            CollectAdapter(activity, (4 * activity.resources.displayMetrics.density).toInt())
        }
        2 -> {
            val activity = value as HistoryActivity
            HistoryAdapter(activity, (4 * activity.resources.displayMetrics.density).toInt())
        }
        3 -> {
            // The same two values go into both the map and the Bundle of the back event.
            val params = mapOf("drajoy" to 1, "shortabe" to "")
            val extras = bundleOf("drajoy" to 1, "shortabe" to "")
            (value as PlayActivity).reportBackEvent(EventParams("shozota22", params, extras))
            Unit
        }
        4 -> {
            // requireActivity throws if the host is not attached to an activity.
            val activity = (value as FragmentHost).requireActivity()
            // Each adapter starts with its own empty list.
            HistoryFragmentAdapter(activity).apply { items = ArrayList<Any>() }
        }
        5 -> CollectFragmentAdapter(value as FragmentHost).apply { items = ArrayList<Any>() }
        6 -> value as Type
        else -> 0L
    }
}
