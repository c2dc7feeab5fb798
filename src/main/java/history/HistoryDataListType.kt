/*
 * Gson type token giving the generic List<HistoryData> type for parsing.
 */
package history

import com.sysaro.rapid.drama.show.data.HistoryData

class HistoryDataListType : com.google.gson.reflect.TypeToken<List<HistoryData>>() {}
