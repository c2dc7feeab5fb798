/*
 * Gson type token giving the generic List<ArrData> type for parsing.
 */
package history

import com.sysaro.rapid.drama.show.history.ArrData

class ArrDataListType :
    com.google.gson.reflect.TypeToken<List<ArrData>>() {}
