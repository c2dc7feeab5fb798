/*
 * Returns the MainActivity's default ViewModelProvider.Factory, read from the activity each time
 * it is invoked.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import com.sysaro.rapid.drama.show.ui.activity.MainActivity

class ViewModelFactoryProvider(val activity: MainActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
