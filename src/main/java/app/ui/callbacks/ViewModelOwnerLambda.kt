/*
 * Zero-argument function giving the activity's view model store for kind 0, otherwise its default
 * creation extras.
 */
package app.ui.callbacks

import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(
    val activity: QNPlayActivity,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
