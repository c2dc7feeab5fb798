/*
 * Gson type token for ShortPlay, for passing its Type to Gson.
 */
package app.drama.dialog

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.reflect.TypeToken

class ShortPlayTypeToken : TypeToken<ShortPlay>()
