/*
 * Gson type token for HistoryData, for passing its Type to Gson.
 */
package app.drama.dialog

import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.data.HistoryData

class HistoryTypeToken : TypeToken<HistoryData>()
