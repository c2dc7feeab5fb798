/*
 * Captures the LpasData type so Gson can deserialize it via reflection.
 */
package app.ui.callbacks

import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.data.LpasData

class LpasDataTypeToken : TypeToken<LpasData>()
