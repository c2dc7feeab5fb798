/*
 * Gson type token giving the generic List<CollectData> type for parsing.
 */
package collect

import com.sysaro.rapid.drama.show.data.CollectData

class CollectListType : com.google.gson.reflect.TypeToken<List<CollectData>>() {}
