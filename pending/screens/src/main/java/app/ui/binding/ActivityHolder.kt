package app.ui.binding

import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity

/** Links an episode page of QNPlayActivity back to its activity; [kind] tells the page's role. */
class ActivityHolder(val activity: QNPlayActivity, val kind: Int) {
    val host: QNPlayActivity get() = activity
}
