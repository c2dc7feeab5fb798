/*
 * Toggles whether a ShortPlay is in the saved collection. Adding reads the JSON list stored under
 * "collect_key", edits it, and writes the whole list back. Removal is handed to
 * CollectStore.removeCollect.
 */
package app.ui.callbacks

import app.storage.PreferenceStore
import collect.CollectListType
import collect.CollectStore
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sysaro.rapid.drama.show.data.CollectData
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Adds a [ShortPlay] to the stored collection list, or removes it when
 * `collected` is false.
 */
class CollectToggle : Function3<Int, ShortPlay, Boolean, Unit> {
    override fun invoke(p1: Int, shortPlay: ShortPlay, collected: Boolean) {
        if (collected) {
            // 收藏
            val raw = PreferenceStore.get("", "collect_key") as String
            if (raw.isNotEmpty()) {
                val type: Type = CollectListType().type
                // Malformed JSON yields an empty list, and the stored data is then overwritten by
                // a one-item list.
                val list: MutableList<CollectData> = try {
                    Gson().fromJson(raw, type)
                } catch (e: JsonSyntaxException) {
                    ArrayList()
                }
                if (list.isNotEmpty()) {
                    // Entries are matched by ShortPlay id. A match is updated in place and keeps
                    // its position; a new play is inserted at index 0. For example, [A, B] plus C
                    // gives [C, A, B], and B again gives [A, B] with B's data refreshed.
                    val index = list.indexOfFirst { hist -> hist.`short`?.id == shortPlay.id }
                    if (index == -1) list.add(0, CollectData(shortPlay, null, 1)) else list[index].`short` = shortPlay
                } else {
                    // This covers a stored value such as "[]" that parses to no entries.
                    list.add(CollectData(shortPlay, null, 1))
                }
                PreferenceStore.put(Gson().toJson(list), "collect_key")
            } else {
                val list = ArrayList<CollectData>().also { it.add(CollectData(shortPlay, null, 1)) }
                PreferenceStore.put(Gson().toJson(list), "collect_key")
            }
        } else {
            CollectStore.removeCollect(shortPlay, null, 1)
        }
    }
}
