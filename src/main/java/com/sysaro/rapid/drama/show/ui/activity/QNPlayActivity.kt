package com.sysaro.rapid.drama.show.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import ads.core.AdManager
import app.activity.BaseActivity
import app.drama.DramaRepository
import app.drama.dialog.DramaFlowDialog
import app.drama.dialog.EpisodeSelectDialog
import app.drama.list.PlayPagerAdapter
import app.events.EventParams
import app.events.SingletonFactory
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.EpisodeActionCallback
import app.ui.callbacks.EpisodePageListener
import app.ui.callbacks.EventDispatcher
import app.ui.callbacks.PlayClickListener
import app.ui.callbacks.PlayEventHandler
import app.ui.callbacks.PlayLazyProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.databinding.PagerBinding
import history.ShortPlayHistory
import app.storage.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import show.QNPlayViewModel

/**
 * Plays an LP drama (intent extra "short_play" = its JSON) one episode a page, from episode
 * "short_play_index" at "seconds_time"; the episodes are fetched from the app's back end.
 */
class QNPlayActivity : BaseActivity<PagerBinding>() {

    companion object {
        const val REQUEST_CODE = 0
        const val DEFAULT_INDEX = 0
        const val initMarker = 0
    }

    val viewModel: QNPlayViewModel by viewModels()
    val pagerAdapter: PlayPagerAdapter by lazy { PlayLazyProvider(this, 0).invoke() as PlayPagerAdapter }
    @JvmField var episodeDialog: EpisodeSelectDialog? = null
    var dramaFlowDialog: DramaFlowDialog? = null

    fun pagerBinding(): PagerBinding = binding

    override fun createBinding() = PagerBinding.inflate(layoutInflater)

    override fun beforeBinding() {
        val json = intent.getStringExtra("short_play") ?: ""
        viewModel.lpasData = try {
            Gson().fromJson(json, LpasData::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        viewModel.currentEpisode = intent.getIntExtra("short_play_index", 1)
        viewModel.playTime = intent.getIntExtra("seconds_time", 0)
        val history = ShortPlayHistory.getHistory().firstOrNull { it.lpasData?.dnat == viewModel.lpasData?.dnat }
        history?.eps?.forEach { viewModel.unlockStates.put(it, 1) }
        viewModel.unlockStates.put(1, 1)
    }

    override fun initViews() {
        val lpas = viewModel.lpasData
        if (lpas == null) {
            finish()
            return
        }
        binding.titleBar.titleText.text = "EP.${viewModel.currentEpisode}/${lpas.eassoc}EP"
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(EpisodePageListener(this))
        // Back goes through BackPressCallback; the "EP.n/mEP" title opens the episode picker.
        binding.collectButton.setOnClickListener(PlayClickListener(this, 1))
        binding.titleBar.titleText.setOnClickListener(PlayClickListener(this, 2))
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 3))
        // A failed fetch only ends the loading state; the dimmed mask stays over the empty pager.
        viewModel.episodes.observe(this) { data ->
            if (data == null) {
                binding.loadingLayout.container.visibility = View.GONE
            } else {
                PlayEventHandler(this, 0).invoke(data)
            }
        }
        viewModel.updates.observe(this) { PlayEventHandler(this, 1).invoke(it) }
    }

    override fun loadData() {
        val lpas = viewModel.lpasData ?: return
        binding.loadingLayout.container.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateLpasFlag(lpas)
            viewModel.loadEpisodes(System.getProperty("lp.episodes.url", getString(R.string.lp_episodes_url)))
        }
    }

    override fun onStart() {
        super.onStart()
        AdManager.loadAd(AdManager.orangeAd)
        AdManager.loadAd(AdManager.yellowAd)
    }

    /** Back: offers other dramas in DramaFlowDialog, or leaves through the back ad. */
    fun handleBack() = showExitDialog()

    fun showExitDialog() {
        val dramas = ArrayList(DramaRepository.pickRandomDramas())
        if (dramas.isEmpty()) {
            PlayLazyProvider(this, 1).invoke()
            return
        }
        val dialog = dramaFlowDialog?.also { it.setData(dramas) } ?: DramaFlowDialog(this, dramas)
        dramaFlowDialog = dialog
        dialog.onDismissListener = { PlayLazyProvider(this, 1).invoke() }
        dialog.onSelectListener = { PlayEventHandler(this, 4).invoke(it) }
        if (!dialog.isShowing) dialog.show()
    }

    /** Sends [event] with the back ad, then leaves for the main screen (PlayEventHandler kind 2). */
    fun trackBack(event: EventParams?) {
        val id = viewModel.lpasData?.schamp ?: ""
        AdManager.showAd(
            "drama_back", id.ifEmpty { "Null" }, AdManager.yellowAd, this,
            SingletonFactory(5), EpisodeActionCallback(event, 1),
            { _: Any? -> Unit }, { _: Any? -> Unit }, EventDispatcher(0), PlayEventHandler(this, 2)
        )
    }

    /** Writes the drama, the episode and its position (ms) into the watch history. */
    override fun onStop() {
        super.onStop()
        val lpas = viewModel.lpasData ?: return
        val eps = ArrayList<Int>()
        for (i in 0 until viewModel.unlockStates.size()) eps.add(viewModel.unlockStates.keyAt(i))
        val list = ShortPlayHistory.getHistory()
        val index = list.indexOfFirst { it.lpasData?.dnat == lpas.dnat }
        if (index != -1) list.removeAt(index)
        list.add(0, HistoryData(viewModel.currentEpisode, eps, viewModel.playPosition, null, lpas, viewModel.playDuration / 1000, 2))
        PreferenceStore.put(Gson().toJson(list), "history_key")
    }
}
