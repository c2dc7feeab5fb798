/*
 * Uses the same TypeToken pattern, capturing LpasData for Gson.
 */
package app.ui.callbacks

import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.data.LpasData

class LpasDataType : TypeToken<LpasData>()
