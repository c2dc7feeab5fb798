package app.drama.player

import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.data.LpasData

/*
 * Gson type token for LpasData.
 */
class LpasTypeToken : TypeToken<LpasData>()
