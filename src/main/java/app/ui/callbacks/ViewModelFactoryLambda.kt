/*
 * Zero-argument function that returns the activity's default view model factory each time it is
 * invoked.
 */
package app.ui.callbacks

import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(val activity: QNPlayActivity) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return activity.defaultViewModelProviderFactory
    }
}
