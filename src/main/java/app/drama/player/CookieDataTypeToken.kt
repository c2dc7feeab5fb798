/*
 * Gson type token capturing the generic type QNEPECooKiData.
 */
package app.drama.player

import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.data.QNEPECooKiData

class CookieDataTypeToken : TypeToken<QNEPECooKiData>()
