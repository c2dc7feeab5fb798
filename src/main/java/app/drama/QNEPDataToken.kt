/*
 * Gson TypeToken subclass capturing the QNEPData type for parsing.
 */
package app.drama

import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.data.QNEPData

class QNEPDataToken : TypeToken<QNEPData>()
