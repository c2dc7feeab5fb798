/*
 * Reads BaseApp's companion appContext through a property delegate, so each access returns its
 * current value.
 */
package app.ad.core

import android.content.Context
import com.sysaro.rapid.drama.show.BaseApp

class AppContextHolder {
    val appContext: Context by BaseApp.Companion::appContext
}
