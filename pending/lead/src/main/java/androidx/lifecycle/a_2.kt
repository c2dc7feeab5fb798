package androidx.lifecycle

import com.sysaro.rapid.drama.show.ui.activity.MainActivity

/** Posted by MainActivity once its tabs are set up (kind 3): the bar and the pager start on the home tab. */
class a_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as MainActivity).binding.bottomNavigation.selectTab(0, false)
    }
}
