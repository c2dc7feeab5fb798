/*
 * Tracks short-play viewing in preferences: per-series lists of watched episodes, lifetime
 * counters, and daily counters that reset when the day key changes. recordPlay and recordFivePlay
 * each keep their own JSON list of ArrData. They call countPlay or countFivePlay only when an
 * episode is new for its series, so the counters count distinct series-episode pairs.
 * recordFivePlay works on a background scope and also sends a tracking event, and
 * getTodayPlayCount reads the daily counter that countPlay maintains.
 */
package history

import app.storage.PreferenceStore
import app.events.EventParams
import app.events.EventTracker
import androidx.core.os.bundleOf
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.history.ArrData
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ShortPlayHistory {
    /**
     * IO dispatcher for preference work; the SupervisorJob keeps one failed launch from cancelling
     * later ones.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var reportEnabled = true
    var cacheEnabled = true

    /**
     * Increments the lifetime counter, then the daily one. It first resets the daily counter to 0
     * when the stored day key differs from today's.
     */
    fun countFivePlay() {
        val totalFivePlay = PreferenceStore.get(0, "total_short_play_five_size_key") + 1
        PreferenceStore.put(totalFivePlay, "total_short_play_five_size_key")

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so day 5 of the first month gives a key ending in _0_5.
        // The key is only compared for equality and never parsed.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dateStr = "${year}_${month}_$day"
        if (PreferenceStore.get("", "total_short_play_day_five_time_key") != dateStr) {
            PreferenceStore.put(dateStr, "total_short_play_day_five_time_key")
            PreferenceStore.put(0, "total_short_play_day_five_size_key")
        }

        // The reset happens before this increment, so the first counted play of a new day stores
        // 1.
        val dayFivePlay = PreferenceStore.get(0, "total_short_play_day_five_size_key") + 1
        PreferenceStore.put(dayFivePlay, "total_short_play_day_five_size_key")
    }

    fun getHistory(): MutableList<HistoryData> {
        val historyJson = PreferenceStore.get("", "history_key") as String
        // No stored history gives an empty list, and malformed JSON also gives one through
        // parseHistoryList.
        if (historyJson.isEmpty()) return mutableListOf()
        val list = parseHistoryList(historyJson)
        return list
    }

    /**
     * Shares its day and count keys with countPlay. On a new day it resets the counter itself, so
     * it writes to preferences and returns 0 before any play is counted.
     */
    fun getTodayPlayCount(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dateStr = "${year}_${month}_$day"
        if (PreferenceStore.get("", "total_short_play_day_time_key") != dateStr) {
            PreferenceStore.put(dateStr, "total_short_play_day_time_key")
            PreferenceStore.put(0, "total_short_play_day_size_key")
        }
        return PreferenceStore.get(0, "total_short_play_day_size_key")
    }

    @JvmStatic
    fun recordFivePlay(episode: Int, qnId: String = "empty", shortPlayId: Long = -1) {
        // Runs asynchronously, so the caller returns before anything is stored or sent.
        scope.launch {
            // The lock serializes the read-modify-write of the list across concurrent launches on
            // the IO pool, so one call cannot overwrite another's additions.
            synchronized(this@ShortPlayHistory) {
            val arrJson = PreferenceStore.get("", "short_play_five_arr_key") as String
            if (arrJson.isNotEmpty()) {
                val list = parseArrList(arrJson)
                if (list.isNotEmpty()) {
                    // Either id matching is enough. Stored ids are normalized, so a qnId-only call
                    // (shortPlayId -1) never matches a stored 0 and must match by qnId. For
                    // example, recording qnId abc stores 0 and abc, and a later call with abc and
                    // -1 finds that entry through qnId.
                    val index = list.indexOfFirst { (it.shortPlayId == shortPlayId) || (it.qnId == qnId) }
                    when (index) {
                        -1 -> {
                            // A new series is stored with shortPlayId clamped to 0 when not
                            // positive and the placeholder "empty" turned into an empty string.
                            list.add(
                                ArrData(
                                    shortPlayId = if (shortPlayId <= 0L) 0L else shortPlayId, qnId = if (qnId == "empty") "" else qnId,
                                    eps = arrayListOf(episode)
                                )
                            )
                            countFivePlay()
                        }
                        else -> {
                            // A repeated episode changes nothing and is not counted; only the
                            // first recording of an episode bumps the counters.
                            if (!list[index].eps.contains(episode)) {
                                list[index].eps.add(episode)
                                countFivePlay()
                            }
                        }
                    }
                } else {
                    list.add(
                        ArrData(
                            shortPlayId = if (shortPlayId <= 0L) 0L else shortPlayId, qnId = if (qnId == "empty") "" else qnId,
                            eps = arrayListOf(episode)
                        )
                    )
                    countFivePlay()
                }
                // The whole list is written back even when nothing changed.
                PreferenceStore.put(
                    com.google.gson.Gson().toJson(list),
                    "short_play_five_arr_key"
                )
            } else {
                val list = mutableListOf<ArrData>()
                list.add(
                    ArrData(
                        shortPlayId = if (shortPlayId <= 0L) 0L else shortPlayId, qnId = if (qnId == "empty") "" else qnId,
                        eps = arrayListOf(episode)
                    )
                )
                PreferenceStore.put(
                    com.google.gson.Gson().toJson(list),
                    "short_play_five_arr_key"
                )
                countFivePlay()
            }
            }
            // Sent outside the lock on every call, repeated episodes included. The value is the id
            // as text when positive, otherwise the raw qnId, which is the literal "empty" when
            // none was passed.
            EventTracker.sendBatch(
                arrayListOf(
                    EventParams(
                        name = "shozota25",
                        attributes = mapOf("shortabe" to (if (shortPlayId > 0L) shortPlayId.toString() else qnId), "drajoy" to 2),
                        bundle = bundleOf("shortabe" to (if (shortPlayId > 0L) shortPlayId.toString() else qnId), "drajoy" to 2)
                    )
                )
            )
        }
    }

    fun parseHistoryList(json: String): MutableList<HistoryData> {
        val gson = com.google.gson.Gson()
        val type = HistoryDataListType().type
        return try {
            gson.fromJson<MutableList<HistoryData>>(json, type)
        } catch (e: com.google.gson.JsonSyntaxException) {
            mutableListOf()
        }
    }

    /**
     * Malformed JSON gives an empty list, which the record methods then extend and save over the
     * stored value.
     */
    fun parseArrList(json: String): MutableList<ArrData> {
        val gson = com.google.gson.Gson()
        val type = ArrDataListType().type
        return try {
            gson.fromJson<MutableList<ArrData>>(json, type)
        } catch (e: com.google.gson.JsonSyntaxException) {
            mutableListOf()
        }
    }

    @JvmStatic
    fun recordPlay(episode: Int, qnId: String = "empty", shortPlayId: Long = -1) {
        // Same flow as recordFivePlay on its own key, but it runs synchronously on the caller's
        // thread, without the lock and without sending an event.
        val arrJson = PreferenceStore.get("", "short_play_arr_key") as String
        if (arrJson.isNotEmpty()) {
            val arr = parseArrList(arrJson)
            if (arr.isNotEmpty()) {
                val index = arr.indexOfFirst { (it.shortPlayId == shortPlayId) || (it.qnId == qnId) }
                when (index) {
                    -1 -> {
                        arr.add(
                            ArrData(
                                shortPlayId = if (shortPlayId <= 0L) 0L else shortPlayId, qnId = if (qnId == "empty") "" else qnId,
                                eps = arrayListOf(episode)
                            )
                        )
                        countPlay()
                    }
                    else -> {
                        if (!arr[index].eps.contains(episode)) {
                            arr[index].eps.add(episode)
                            countPlay()
                        }
                    }
                }
            } else {
                arr.add(
                    ArrData(
                        shortPlayId = if (shortPlayId <= 0L) 0L else shortPlayId, qnId = if (qnId == "empty") "" else qnId,
                        eps = arrayListOf(episode)
                    )
                )
                countPlay()
            }
            PreferenceStore.put(
                com.google.gson.Gson().toJson(arr),
                "short_play_arr_key"
            )
        } else {
            val arr = mutableListOf<ArrData>()
            arr.add(
                ArrData(
                    shortPlayId = if (shortPlayId <= 0L) 0L else shortPlayId, qnId = if (qnId == "empty") "" else qnId,
                    eps = arrayListOf(episode)
                )
            )
            PreferenceStore.put(
                com.google.gson.Gson().toJson(arr),
                "short_play_arr_key"
            )
            countPlay()
        }
    }

    /**
     * Same counter scheme as countFivePlay, on the day keys that getTodayPlayCount reads.
     */
    fun countPlay() {
        val totalPlay = PreferenceStore.get(0, "total_short_play_size_key") + 1
        PreferenceStore.put(totalPlay, "total_short_play_size_key")

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dateStr = "${year}_${month}_$day"
        if (PreferenceStore.get("", "total_short_play_day_time_key") != dateStr) {
            PreferenceStore.put(dateStr, "total_short_play_day_time_key")
            PreferenceStore.put(0, "total_short_play_day_size_key")
        }

        // With today's key already stored and a count of 2, this stores 3.
        val dayPlay = PreferenceStore.get(0, "total_short_play_day_size_key") + 1
        PreferenceStore.put(dayPlay, "total_short_play_day_size_key")
    }
}
