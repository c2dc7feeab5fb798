/*
 * Subclassing TypeToken keeps ShortPlay as a type argument Gson can read at runtime.
 */
package app.ui.callbacks

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.reflect.TypeToken

class ShortPlayType : TypeToken<ShortPlay>()
