/*
 * Gson TypeToken subclass capturing the QuSingleData type for parsing.
 */
package app.drama

import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.data.QuSingleData

class QuSingleDataToken : TypeToken<QuSingleData>()
