/*
 * Returns the MainActivity's ViewModelStore when kind is 0, otherwise its default creation extras,
 * read at call time.
 */
package app.ui.callbacks

import com.sysaro.rapid.drama.show.ui.activity.MainActivity

class ViewModelExtrasProvider(
    val activity: MainActivity,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
