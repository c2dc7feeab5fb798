/*
 * Dispatches one-argument callbacks by an integer kind fixed at construction: each branch casts
 * the stored target and the argument to concrete types, then starts the next screen, sends
 * tracking events, updates views or forwards the value to a listener. Most navigation branches
 * finish the target activity after starting the next one, so the current screen leaves the back
 * stack. Kinds 11 to 14 and the fallback branch are small general helpers for text rendering, list
 * appending and tracking the first null.
 */
package app.ui.callbacks

import app.ui.callbacks.EpisodeActionCallback
import app.drama.list.EpisodeListAdapter
import ads.core.AdManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.ui.activity.GuideActivity
import com.sysaro.rapid.drama.show.ui.activity.LanguageActivity
import app.drama.dialog.EpisodeDialog
import app.drama.dialog.EpisodeSelectDialog
import app.events.EventParams
import app.events.EventTracker
import app.drama.player.SortedPlayFragment
import kotlin.jvm.internal.TypeReference
import app.navigation.AppNavigator
import app.storage.PreferenceStore

/**
 * Both the argument and the target are cast without checks in every branch, so a kind paired with
 * the wrong target or argument type throws ClassCastException when invoked.
 */
class ActivityCallback(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> { // CollectActivity
            val data = p as com.sysaro.rapid.drama.show.data.CollectData
            val target = target as com.sysaro.rapid.drama.show.ui.activity.CollectActivity
            EventTracker.sendBatch(listOf(EventParams("shozota5")))

            when {
                // A short play takes priority over the lpasData entry; when both are null nothing
                // is started but the activity still finishes.
                data.short != null -> AppNavigator.startPlayActivity(target, data.short!!)
                data.lpasData != null -> AppNavigator.startQNPlayActivity(target, Gson().toJson(data.lpasData))
            }
            target.finish()
        }
        1 -> { // GuideActivity
            val tgt = target as com.sysaro.rapid.drama.show.ui.activity.GuideActivity
            // toMainPage overrides any pending play. Otherwise the short play wins, then a
            // non-empty qnShortPlay string, and main is the fallback.
            if (tgt.toMainPage) {
                AppNavigator.startMainActivity(tgt)
            } else {
                when {
                    tgt.shortPlay != null -> AppNavigator.startPlayActivity(tgt, tgt.shortPlay!!)
                    tgt.qnShortPlay.isNotEmpty() -> AppNavigator.startQNPlayActivity(tgt, tgt.qnShortPlay)
                    else -> AppNavigator.startMainActivity(tgt)
                }
            }
            tgt.finish()
        }
        2 -> { // HistoryActivity
            val data = p as com.sysaro.rapid.drama.show.data.HistoryData
            val target = target as com.sysaro.rapid.drama.show.ui.activity.HistoryActivity
            EventTracker.sendBatch(listOf(EventParams("shozota7")))

            when {
                // Same priority as kind 0, but lastEp and second are passed along so playback
                // resumes at the saved episode and position.
                data.short != null -> AppNavigator.startPlayActivity(target, data.short!!, data.lastEp, data.second)
                data.lpasData != null -> AppNavigator.startQNPlayActivity(target, Gson().toJson(data.lpasData), data.lastEp, data.second)
            }
            target.finish()
        }
        3 -> { // MainActivity
            val value = p as Int
            EventTracker.sendBatch(listOf(EventParams("shozota9", mapOf("shortas" to value), bundleOf("shortas" to value))))
            val tgt = target as com.sysaro.rapid.drama.show.ui.activity.MainActivity
            // Example: a value of 5 or more leads to the in-app review flow, while 4 opens a mail
            // composer instead.
            if (value >= 5) {
                when {
                    // A review info already held by the activity is used directly; otherwise a
                    // review manager is created, stored on the activity and asked for the review
                    // flow, whose result arrives through the registered completion listener.
                    tgt.reviewInfo != null -> tgt.requestReview()
                    else -> {
                        tgt.reviewManager = ReviewManagerFactory.create(tgt.applicationContext ?: tgt)
                        tgt.reviewManager!!.requestReviewFlow()?.addOnCompleteListener(androidx.work.impl.d_2(1, tgt) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo>)
                    }
                }
            } else {
                // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps; subject and
                // body start empty.
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_TEXT, "")
                }.also { tgt.startActivity(it) }
            }
            Unit
        }
        4 -> { // WelcomeActivity
            val target = target as com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity
            // The checks run in order: a deep-link play first, then the language screen if not yet
            // shown, then the guide if not yet shown, otherwise direct routing. A deep-link play
            // therefore skips both onboarding screens.
            when {
                target.deepShortPlay != null -> {
                    // Both deep-link preference keys are overwritten before the play is opened.
                    PreferenceStore.put("", "deep_short_key")
                    PreferenceStore.put(false, "show_deep_short_key")
                    AppNavigator.startPlayActivity(target, target.deepShortPlay!!)
                    target.finish()
                }
                !PreferenceStore.get(false, "show_language_key") -> {
                    // form_type is 1 for the first form and 2 otherwise. The pending play is
                    // passed along as either the ShortPlay extra or its JSON string, so the
                    // language screen can continue to it.
                    val type = if (target.isFirstForm) 1 else 2
                    val shortPlay = target.shortPlay
                    val qnData = if (target.lpasData != null) Gson().toJson(target.lpasData) else ""
                    // to_main_key is true only when launchSource exactly matches the recall
                    // string; the guide branch and the final branch make the same check.
                    val fromNotification = target.launchSource == "notice_form_recall_long"
                    Intent(target, LanguageActivity::class.java).apply {
                        putExtra("form_type", type)
                        shortPlay?.let { putExtra("short_play", it) }
                        putExtra("qn_short_play", qnData)
                        putExtra("to_main_key", fromNotification)
                    }.also { target.startActivity(it) }
                    target.finish()
                }
                !PreferenceStore.get(false, "show_guide_key") -> {
                    val shortPlay = target.shortPlay
                    val qnData = if (target.lpasData != null) Gson().toJson(target.lpasData) else ""
                    val fromNotification = target.launchSource == "notice_form_recall_long"
                    Intent(target, GuideActivity::class.java).apply {
                        shortPlay?.let { putExtra("short_play", it) }
                        putExtra("qn_short_play", qnData)
                        putExtra("to_main_key", fromNotification)
                    }.also { target.startActivity(it) }
                    target.finish()
                }
                else -> {
                    val fromNotification = target.launchSource == "notice_form_recall_long"
                    when {
                        // A launch from that recall source goes to main even when a play is
                        // pending.
                        fromNotification -> AppNavigator.startMainActivity(target)
                        else -> when {
                            target.shortPlay != null -> AppNavigator.startPlayActivity(target, target.shortPlay!!)
                            target.lpasData != null -> AppNavigator.startQNPlayActivity(target, Gson().toJson(target.lpasData))
                            else -> AppNavigator.startMainActivity(target)
                        }
                    }
                    target.finish()
                }
            }
        }
        5 -> { // EpisodeListAdapter
            val value = p as Int
            (target as EpisodeListAdapter).listener?.invoke(value)
            Unit
        }
        6 -> { // EpisodeRowAdapter
            val value = p as Int
            (target as app.drama.list.EpisodeRowAdapter).listener?.invoke(value)
            Unit
        }
        7 -> { // EpisodeDialog
            val value = p as Int
            (target as EpisodeDialog).callback?.invoke(value)
            Unit
        }
        8 -> { // EpisodeSelectDialog
            val value = p as Int
            (target as EpisodeSelectDialog).callback?.invoke(value)
            Unit
        }
        9 -> {
            val value = p as Int
            val playId = target as String
            // Two events go out in one batch: one carries the play id, and the other carries the
            // value together with the ad state.
            EventTracker.let { tracker ->
                tracker.sendBatch(
                    listOf(
                        EventParams(
                            "shornee2",
                            mapOf("shortas" to 7, "beaane" to playId),
                            bundleOf("shortas" to 7, "beaane" to playId)
                        ),
                        EventParams(
                            "shortya3",
                            mapOf(
                                "drajoy" to 9,
                                "shortas" to value,
                                "beaane" to when {
                                    // "2" when the daily ad limit is reached, otherwise "1". The
                                    // map and the bundle each call the check separately.
                                    AdManager.isDailyLimitReached() -> "2"
                                    else -> "1"
                                },
                                "drameze" to "3"
                            ),
                            bundleOf(
                                "drajoy" to 9,
                                "shortas" to value,
                                "beaane" to when {
                                    AdManager.isDailyLimitReached() -> "2"
                                    else -> "1"
                                },
                                "drameze" to "3"
                            )
                        )
                    )
                )
            }
            Unit
        }
        10 -> { // SortedPlayFragment
            @Suppress("UNCHECKED_CAST")
            val result = p as Pair<Boolean, List<ShortPlay>>
            val target = target as SortedPlayFragment
            // Loading is hidden and the refresh is ended for both outcomes, so the spinner stops
            // even when the load fails.
            target.binding.loadingLayout.root.visibility = View.GONE
            target.binding.refreshLayout.finishRefresh()
            if (result.first) {
                target.binding.errorLayout.root.visibility = View.GONE
                val list = result.second
                // An empty result shows the empty layout without submitting, so the adapter keeps
                // whatever list it held before.
                if (list.isEmpty()) {
                    target.binding.emptyLayout.root.visibility = View.VISIBLE
                } else {
                    target.binding.emptyLayout.root.visibility = View.GONE
                    target.adapter?.submitList(list)
                }
            } else {
                target.binding.emptyLayout.root.visibility = View.GONE
                target.binding.errorLayout.root.visibility = View.VISIBLE
            }
            Unit
        }
        // Renders one collection element, writing a placeholder when the element is the collection
        // itself so toString does not recurse forever.
        11 -> p.let { if (it === target) "(this Collection)" else it.toString() } // AbstractCollection
        // Renders a map entry as key=value, putting a placeholder wherever the key or value is the
        // map itself.
        12 -> target.let { thisMap -> (p as kotlin.collections.Map.Entry<*, *>).let { e -> (if (e.key === thisMap) "(this Map)" else e.key).toString() + "=" + (if (e.value === thisMap) "(this Map)" else e.value) } } // AbstractMap
        13 -> {
            @Suppress("UNCHECKED_CAST")
            (target as ArrayList<String>).add(p as String)
            Unit
        }
        14 -> (p as kotlin.reflect.KTypeProjection).toString() // TypeReference
        else -> {
            // false only for the first null seen
            val ref = target as kotlin.jvm.internal.Ref.BooleanRef
            // Example: for the inputs a, null, null the results are true, false and true, because
            // the flag stays set after the first null.
            if (!ref.element && p == null) {
                ref.element = true
                false
            } else true
        }
    }
}
