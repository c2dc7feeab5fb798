/*
 * Plays one ShortPlay in a PSSDK detail fragment and keeps a JSON watch history in PreferenceStore
 * under "history_key". initViews takes the drama from the intent, or returns to the main screen if
 * it is missing. It starts from the intent's episode and second, overridden by any saved history
 * entry with the same id, and marks watched episodes in SparseIntArrays before building the
 * fragment. onStop writes the current episode, position, watched episode numbers and duration back
 * into that history, but only once currentPlay is set. Back presses and the back view pause
 * playback and then either finish or offer a recommendation dialog, with reportBackEvent
 * triggering the "drama_back" ad.
 */
package com.sysaro.rapid.drama.show.ui.activity

import ads.core.AdManager
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.activity.BaseActivity
import app.ui.callbacks.DetailPageListener
import app.ui.callbacks.PlayCallback
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.databinding.PlayBinding
import app.drama.dialog.DramaFlowDialog
import app.drama.dialog.EpisodeDialog
import app.drama.DramaRepository
import app.events.SingletonFactory
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.EpisodeActionCallback
import com.sysaro.rapid.drama.show.data.LpasData
import app.events.EventParams
import app.events.EventTracker
import history.ShortPlayHistory
import app.navigation.AppNavigator
import app.storage.PreferenceStore
import app.util.DramaShowUtils

class PlayActivity : BaseActivity<PlayBinding>() {

    companion object {
        const val initialPlayIndexDefault = 0
        const val initMarker = 0
    }

    /**
     * Episode numbers start at 1 here, matching the intent and history defaults. This value is
     * both where playback starts and what onStop saves as the last episode.
     */
    @JvmField var currentEpisode: Int = 1
    /**
     * Snapshot of currentEpisode taken after history has been applied in initViews.
     */
    @JvmField var startEpisode: Int = 1
    /**
     * Start offset in seconds passed to the player config, and the position onStop stores.
     */
    @JvmField var startSecond: Int = 0
    var canSearch: Boolean = false
    @JvmField var durationSeconds: Int = 0
    var playPosition: Int = 0
    @JvmField var detailFragment: ShortPlayFragment? = null

    @JvmField var currentPlay: ShortPlay? = null
    var dramaFlowDialog: DramaFlowDialog? = null
    var episodeDialog: EpisodeDialog? = null

    /**
     * Both maps act as sets of episode numbers: every entry written in this class has the value 1,
     * and onStop reads only the keys.
     */
    @JvmField val episodeSelectedMap = SparseIntArray()
    @JvmField val episodeWatchedMap = SparseIntArray()

    @JvmField val episodeLockedMap = SparseIntArray()

    @JvmField var autoPlayNext: Boolean = true

    /** The episode that played to its end last. */
    @JvmField var completedEpisode = 0

    override fun createBinding() = PlayBinding.inflate(layoutInflater)

    override fun beforeBinding() {
        this.window.statusBarColor = Color.BLACK
        DramaShowUtils.applyWindowInsetsStyle(this)
    }

    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root) { v, insets ->
            val bi = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = bi.top)
            insets
        }
        val shortPlay = this.intent.getParcelableExtra<ShortPlay>("short_play")
        // Without a drama there is nothing to play, so the screen returns to main; the return
        // stops the rest of initViews from running.
        if (shortPlay == null) {
            AppNavigator.startMainActivity(this)
            this.finish()
            return
        }

        currentEpisode = this.intent.getIntExtra("short_play_index", 1)

        startSecond = this.intent.getIntExtra("seconds_time", 0)
        canSearch = this.intent.getBooleanExtra("can_search_key", false)
        EventTracker.sendBatch(
            listOf(
                EventParams(
                    "shozota1",
                    mapOf("shortabe" to shortPlay.id.toString()),
                    bundleOf("shortabe" to shortPlay.id.toString())
                )
            )
        )
        // Example: a history entry for this id with lastEp 5, eps [1,2,3] and second 40 starts
        // episode 5 at 40 s with episodes 1–3 marked. With no entry, or no history at all, only
        // episode 1 is marked and the intent values stay.
        val history = ShortPlayHistory.getHistory()
        if (history.isEmpty()) {
            (episodeSelectedMap)[1] = 1
            (episodeWatchedMap)[1] = 1
        } else {
            val playIndex = history.indexOfFirst { it.short?.id == shortPlay.id }
            if (playIndex != -1) {
                val historyData = history[playIndex]
                this.currentEpisode = historyData.lastEp
                historyData.eps.forEach {
                    (episodeSelectedMap)[it] = 1
                    (episodeWatchedMap)[it] = 1
                }
                this.startSecond = historyData.second
            } else {
                (episodeSelectedMap)[1] = 1
                (episodeWatchedMap)[1] = 1
            }
        }
        // Recorded after the history lookup, so it reflects the episode actually started.
        this.startEpisode = currentEpisode
        showDetailFragment(shortPlay)
        // A tap on the error layout tries the drama again.
        binding.errorLayout.container.setOnClickListener { showDetailFragment(shortPlay) }

        binding.backView.setOnClickListener {
            onSearchClick()
        }
        this.onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
    }

    override fun onStart() {
        super.onStart()
        AdManager.loadAd(AdManager.orangeAd)
        AdManager.loadAd(AdManager.yellowAd)
    }

    override fun loadData() {
        ShortPlayHistory.reportEnabled = false
        ShortPlayHistory.cacheEnabled = false
    }

    override fun onStop() {
        super.onStop()
        // Nothing is saved until currentPlay has been set.
        val play = currentPlay ?: return
        // Store the current episode and position in the saved watch history.
        val episode = currentEpisode
        val seconds = startSecond
        val watched = episodeWatchedMap
        val duration = durationSeconds
        // The default "" marks the case where no history has been stored yet.
        val saved = PreferenceStore.get("", "history_key") as String
        val eps = ArrayList<Int>()
        // Only the keys of the watched map become the saved episode list.
        watched.forEach { key, _ -> eps.add(key) }
        if (saved.isNotEmpty()) {
            val list = ShortPlayHistory.parseHistoryList(saved)
            if (list.isNotEmpty()) {
                val index = list.indexOfFirst { it.short?.id == play.id }
                // A drama not yet in the list is inserted at index 0, so the newest entry comes
                // first. An existing entry is updated in place and keeps its position.
                if (index == -1) {
                    list.add(0, HistoryData(episode, eps, seconds, play, null, duration, 1))
                } else {
                    val data = list[index]
                    data.lastEp = episode
                    data.second = seconds
                    data.short = play
                    data.eps = eps
                    data.durationInSeconds = duration
                }
            } else {
                // When the stored JSON parses to an empty list, the new entry is simply appended.
                list.add(HistoryData(episode, eps, seconds, play, null, duration, 1))
            }
            PreferenceStore.put(Gson().toJson(list), "history_key")
        } else {
            val list = ArrayList<HistoryData>()
            list.add(HistoryData(episode, eps, seconds, play, null, duration, 1))
            PreferenceStore.put(Gson().toJson(list), "history_key")
        }
    }

    fun showDetailFragment(shortPlay: ShortPlay) {
        binding.titleView.text = shortPlay.title
        val displayMetrics = resources.displayMetrics
        // 272 dp in pixels, for example 816 px at density 3, handed to DetailPageListener.
        val dp_272 = (272 * displayMetrics.density).toInt()
        // Playback starts at currentEpisode and startSecond, so the history values chosen in
        // initViews decide where the player opens.
        val config: PSSDK.DetailPageConfig = PSSDK.DetailPageConfig.Builder()
            .displayTextVisibility(2, false)
            .displayTextVisibility(3, false)
            .hideLeftTopCloseAndTitle(true, null)
            .displayBottomExtraView(false)
            .startPlayIndex(currentEpisode)
            .startPlayAtTimeSeconds(startSecond)
            .displayProgressBar(true)
            .enableAutoPlayNext(true).progressBarMarginToBottom(80)
            .build()
        detailFragment = PSSDK.createDetailFragment(
            shortPlay, config,
            DetailPageListener(this, shortPlay, dp_272)
        )
        // When the SDK returns no fragment, the error layout is shown instead and an event is
        // sent; tapping that layout calls this method again.
        if (detailFragment != null) {
            binding.errorLayout.container.visibility = View.GONE
            this.supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, detailFragment!!)
                show(detailFragment!!)
                commit()
            }
        } else {
            binding.errorLayout.container.visibility = View.VISIBLE
            EventTracker.sendBatch(
                listOf(EventParams("shornee4", mapOf("shortas" to 3), bundleOf("shortas" to 3)))
            )
        }
    }

    fun onSearchClick() {
        detailFragment?.pausePlay()
        // When searching is allowed, back simply finishes, skipping both the dialog and the ad.
        if (canSearch) {
            finish()
            return
        }
        val recommendDramas = DramaRepository.pickRandomDramas()
        // With no recommendations there is no dialog to show, so the back ad path runs at once.
        if (recommendDramas.isEmpty()) {
            reportBackEvent(null)
            return
        }
        val recommendDramaList = arrayListOf<LpasData>().apply {
            addAll(recommendDramas)
        }
        // An existing dialog is reused with fresh data; otherwise one is created. Both listeners
        // are reassigned on every call.
        dramaFlowDialog?.setData(recommendDramaList) ?: run {
            dramaFlowDialog = DramaFlowDialog(this, recommendDramaList)
        }
        dramaFlowDialog?.apply {
            onDismissListener = { reportBackEvent(null) }
        }
        dramaFlowDialog?.apply {
            onSelectListener = PlayCallback(this@PlayActivity, 1)
        }
        // The event is sent and the dialog shown only when it is not already on screen.
        if (dramaFlowDialog?.isShowing == false) {
            EventTracker.sendBatch(listOf(EventParams("shozota21")))
            dramaFlowDialog?.show()
        }
    }

    fun reportBackEvent(event: EventParams?) {
        // An unknown play id reaches the ad call as the string "Null" rather than an empty string.
        val playId = currentPlay?.id?.toString().orEmpty()
        AdManager.showAd(
            "drama_back", if (playId.isEmpty()) "Null" else playId, AdManager.yellowAd, this,
            SingletonFactory(5), EpisodeActionCallback(event, 0),
            { _: Any? -> Unit }, { _: Any? -> Unit }, { _: Any? -> Unit }, PlayCallback(this, 0)
        )
    }
}
