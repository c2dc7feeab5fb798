/*
 * Runs one of many fixed actions picked by the kind code given at construction, so a single class
 * can stand in for many different single-argument lambdas. Kinds 0 to 9 cast the argument to a
 * HistoryData, LpasData, ShortPlay or Long and return an identifier taken from it, and the result
 * type differs from kind to kind. Kinds 10 and up, and any unmatched kind, cast the argument to an
 * Int or Boolean. They may start an ad load through AdManager, then pass one or two EventParams to
 * EventTracker.sendBatch, with each EventParams holding the same keys as a map and as a Bundle.
 * Only kind is stored, so an instance can be invoked any number of times, and an argument of the
 * wrong type for its kind makes the cast throw.
 */
package app.notice

import ads.core.AdManager
import ads.core.ParamFactory
import androidx.core.os.bundleOf
import app.events.EventParams
import app.events.EventTracker
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.data.LpasData

/**
 * Shared callback selected by [kind]: kinds 0..9 map list items to their ids,
 * the rest report a tracking event built from the passed value.
 */
class PlaybackActionHandler(
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The when is an expression, so every branch's last value is the result: an identifier for
     * kinds 0 to 9 and whatever EventTracker.sendBatch returns for the rest.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0, 2 and 9 run the same lookup. The LpasData value is preferred, the short's
            // id as text is used next, and an empty string is returned when both are null.
            val item = p1 as HistoryData
            if (item.lpasData != null) {
                item.lpasData!!.dnat
            } else if (item.short != null) {
                // The id is turned into text here so both non-empty paths give a String, but kinds
                // 3 and 5 return the raw ShortPlay id instead.
                item.short!!.id.toString()
            } else {
                ""
            }
        }

        // Unlike kind 0, a null argument or one that is not LpasData is not handled here and makes
        // the cast throw.
        1 -> (p1 as LpasData).dnat
        2 -> {
            val item = p1 as HistoryData
            if (item.lpasData != null) {
                item.lpasData!!.dnat
            } else if (item.short != null) {
                item.short!!.id.toString()
            } else {
                ""
            }
        }

        3 -> (p1 as ShortPlay).id
        // This is the only id branch with a numeric fallback: a HistoryData with no short gives
        // -1L rather than an empty string.
        4 -> (p1 as HistoryData).short?.id ?: -1L
        5 -> (p1 as ShortPlay).id
        // The argument comes back unchanged as a Long, so a caller that already has the id can use
        // this kind.
        6 -> (p1 as Long).toLong()
        7 -> (p1 as LpasData).dnat
        8 -> (p1 as LpasData).dnat
        9 -> {
            val historyData = p1 as HistoryData
            if (historyData.lpasData != null) {
                historyData.lpasData!!.dnat
            } else if (historyData.short != null) {
                historyData.short!!.id.toString()
            } else {
                ""
            }
        }

        // The Int picks the value of "shortas" in both events. For example, 3 sends 2 in
        // "speaneu12" and 3 in "shortya3", while 5 sends 1 and 5.
        10 -> {
            val beaajn = p1 as Int

            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "speaneu12",
                        ParamFactory.singletonMap("shortas", if (beaajn == 3) 2 else 1),
                        bundleOf("shortas" to if (beaajn == 3) 2 else 1)
                    ), EventParams(
                        "shortya3",
                        mapOf(
                            "drajoy" to 30,
                            "shortas" to beaajn,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        ),
                        bundleOf(
                            "drajoy" to 30,
                            "shortas" to beaajn,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        )
                    )
                )
            )
        }

        // Kinds 11 to 13 send "shortya4", "shortya5" and "shortya6" with "drajoy" 30. The Boolean
        // sets "shortas" to 1 for true and 2 for false.
        11 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya4",
                        mapOf("drajoy" to 30, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 30, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )
        }

        12 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya5",
                        mapOf("drajoy" to 30, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 30, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )

        }

        13 -> {
            val beaajn = p1 as Boolean

            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya6",

                        mapOf("drajoy" to 30, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 30, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )
        }

        // Kinds 14 to 16 repeat the 11 to 13 pattern with "drajoy" 7. The bundle starts from
        // ParamFactory.bundleInt with that number and key, and "shortas" is then added to it with
        // putInt.
        14 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya4",
                        mapOf("drajoy" to 7, "shortas" to if (beaajn) 1 else 2),
                        ParamFactory.bundleInt(7, "drajoy").apply {
                            putInt("shortas", if (beaajn) 1 else 2)
                        })
                )
            )
        }

        15 -> {
            val beaajn = p1 as Boolean
            // Of the "shortya5" kinds (15, 19, 22, 26), all but 12 start the yellowAd load before
            // the event is sent.
            AdManager.loadAd(AdManager.yellowAd)
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya5",
                        mapOf("drajoy" to 7, "shortas" to if (beaajn) 1 else 2),
                        ParamFactory.bundleInt(7, "drajoy").apply {
                            putInt("shortas", if (beaajn) 1 else 2)
                        })
                )
            )
        }

        16 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya6",
                        mapOf("drajoy" to 7, "shortas" to if (beaajn) 1 else 2),
                        ParamFactory.bundleInt(7, "drajoy").apply {
                            putInt("shortas", if (beaajn) 1 else 2)
                        })
                )
            )
        }

        // Kinds 17 and 24 send the same "shortya3" payload with "drajoy" 6 plus a second
        // "shozota3" event whose "shortas" is always 1. The only difference is how that event's
        // bundle is built.
        17 -> {
            val beaajn = p1 as Int

            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya3",
                        mapOf(
                            "drajoy" to 6, "shortas" to beaajn,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        ),
                        bundleOf(
                            "drajoy" to 6, "shortas" to beaajn,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        )
                    ),
                    EventParams(
                        "shozota3",
                        ParamFactory.singletonMap("shortas", 1),
                        ParamFactory.bundleInt(1, "shortas")
                    )
                )
            )
        }

        // Kinds 18 to 20 are the "drajoy" 6 set of "shortya4", "shortya5" and "shortya6", with the
        // bundle built through ParamFactory.bundleInt as in kinds 14 to 16.
        18 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya4",
                        mapOf("drajoy" to 6, "shortas" to if (beaajn) 1 else 2),
                        ParamFactory.bundleInt(6, "drajoy").apply {
                            putInt("shortas", if (beaajn) 1 else 2)
                        })
                )
            )
        }

        19 -> {
            val beaajn = p1 as Boolean
            AdManager.loadAd(AdManager.yellowAd)
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya5",
                        mapOf("drajoy" to 6, "shortas" to if (beaajn) 1 else 2),
                        ParamFactory.bundleInt(6, "drajoy").apply {
                            putInt("shortas", if (beaajn) 1 else 2)
                        })
                )
            )
        }

        20 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya6",
                        mapOf("drajoy" to 6, "shortas" to if (beaajn) 1 else 2),
                        ParamFactory.bundleInt(6, "drajoy").apply {
                            putInt("shortas", if (beaajn) 1 else 2)
                        })
                )
            )
        }

        // Kinds 21 to 23 send the same three event names with "drajoy" 8, building the bundle
        // directly with bundleOf.
        21 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya4",
                        mapOf("drajoy" to 8, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 8, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )
        }

        22 -> {
            val beaajn = p1 as Boolean
            AdManager.loadAd(AdManager.yellowAd)
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya5",
                        mapOf("drajoy" to 8, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 8, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )
        }

        23 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya6",
                        mapOf("drajoy" to 8, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 8, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )
        }

        // Here the second event's bundle comes from bundleOf instead of ParamFactory.bundleInt as
        // in kind 17. The map side still uses ParamFactory.singletonMap.
        24 -> {
            val beaajn = p1 as Int
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya3",
                        mapOf(
                            "drajoy" to 6, "shortas" to beaajn,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        ),
                        bundleOf(
                            "drajoy" to 6, "shortas" to beaajn,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        )
                    ), EventParams(
                        "shozota3",
                        ParamFactory.singletonMap("shortas", 1), bundleOf("shortas" to 1)
                    )
                )
            )
        }

        // Kinds 25 to 27 send the same "drajoy" 6 payloads as kinds 18 to 20, only with bundleOf
        // in place of ParamFactory.bundleInt.
        25 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya4",
                        mapOf("drajoy" to 6, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 6, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )

        }

        26 -> {
            val beaajn = p1 as Boolean
            AdManager.loadAd(AdManager.yellowAd)
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya5",
                        mapOf("drajoy" to 6, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 6, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )
        }

        27 -> {
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya6",
                        mapOf("drajoy" to 6, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 6, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )

        }

        else -> {
            // Any kind not listed, including negative numbers and numbers above 27, ends up here.
            // It sends "shortya4" with "drajoy" 7 like kind 14, and it also requires a Boolean
            // argument.
            val beaajn = p1 as Boolean
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya4",
                        mapOf("drajoy" to 7, "shortas" to if (beaajn) 1 else 2),
                        bundleOf("drajoy" to 7, "shortas" to if (beaajn) 1 else 2)
                    )
                )
            )
        }
    }
}
