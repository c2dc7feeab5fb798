/*
 * Keeps collected items as one JSON array under the preference key collect_key. Every call reads
 * the whole string, parses it with parseCollectList and, when it changes the list, writes the full
 * list back. Type 1 matches entries by ShortPlay id and type 2 by LpasData dnat.
 */
package collect

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.data.CollectData
import com.sysaro.rapid.drama.show.data.LpasData
import app.storage.PreferenceStore

object CollectStore {

    // 1按短剧匹配，2按LpasData匹配
    @JvmStatic
    fun isCollected(short: ShortPlay?, lpas: LpasData?, type: Int): Boolean {
        // An empty string means nothing is stored yet and counts as an empty list without parsing.
        val collectJson = PreferenceStore.get("", "collect_key") as String
        val list =
            if (collectJson.isEmpty()) mutableListOf() else parseCollectList(collectJson)
        if (list.isEmpty()) return false
        // A null argument for the chosen type, or a type other than 1 or 2, falls through to
        // false.
        if (type == 1 && short != null) {
            val index = list.indexOfFirst { it.short?.id == short.id }
            return index != -1
        } else if (type == 2 && lpas != null) {
            val index = list.indexOfFirst { it.lpasData?.dnat == lpas.dnat }
            return index != -1
        }
        return false
    }

    /**
     * Malformed JSON yields an empty mutable list instead of throwing, so callers treat it as no
     * collections.
     */
    fun parseCollectList(json: String): MutableList<CollectData> {
        val gson = com.google.gson.Gson()
        val type = CollectListType().type
        return try {
            gson.fromJson<MutableList<CollectData>>(json, type)
        } catch (e: com.google.gson.JsonSyntaxException) {
            mutableListOf()
        }
    }

    fun removeCollect(short: ShortPlay?, lpas: LpasData?, type: Int) {
        val collectJson = PreferenceStore.get("", "collect_key") as String
        if (collectJson.isNotEmpty()) {
            val list = parseCollectList(collectJson)
            if (list.isEmpty()) return
            if (type == 1 && short != null) {
                val index = list.indexOfFirst { it.short?.id == short.id }
                if (index != -1) {
                    list.removeAt(index)
                    // Writes back only when an entry was removed, and only the first match is
                    // dropped.
                    PreferenceStore.put(com.google.gson.Gson().toJson(list), "collect_key")
                }
            } else if (type == 2 && lpas != null) {
                val index = list.indexOfFirst { it.lpasData?.dnat == lpas.dnat }
                if (index != -1) {
                    list.removeAt(index)
                    PreferenceStore.put(com.google.gson.Gson().toJson(list), "collect_key")
                }
            }
        }
    }

    fun addCollect(lpas: LpasData) {
        val collectJson = PreferenceStore.get("", "collect_key") as String
        if (collectJson.isNotEmpty()) {
            val list = parseCollectList(collectJson)
            if (list.isNotEmpty()) {
                // An existing entry keeps its position and only gets the new LpasData. A new one
                // goes in at index 0, so the newest collection comes first.
                val index = list.indexOfFirst { it.lpasData?.dnat == lpas.dnat }
                if (index == -1) {
                    list.add(0, CollectData(null, lpas, 2))
                } else {
                    list[index].lpasData = lpas
                }
            } else {
                // Reached when the stored JSON is an empty array or failed to parse; the unparsed
                // value is then overwritten.
                list.add(CollectData(null, lpas, 2))
            }
            PreferenceStore.put(com.google.gson.Gson().toJson(list), "collect_key")
        } else {
            val list = mutableListOf<CollectData>()
            list.add(CollectData(null, lpas, 2))
            PreferenceStore.put(com.google.gson.Gson().toJson(list), "collect_key")
        }
    }
}
