/*
 * Shows a full-screen, non-cancelable sheet for one ShortPlay: its cover, title, ended-or-updating
 * state and total, plus episode groups of 30 in a pager with range tabs. onCreate fills the header
 * and then calls loadEpisodes. loadEpisodes builds the groups, gives EpisodeListAdapter the
 * watched indexes, the current episode and an ActivityCallback with code 7 on this dialog, links
 * the tabs to the pages, and opens the group holding currentEpisode. Tapping the close button or
 * the root view dismisses the sheet.
 */
package app.drama.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.ActivityCallback
import app.drama.list.EpisodeListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.EpisodeIndexData
import com.sysaro.rapid.drama.show.databinding.EpisodeDialogBinding

class EpisodeDialog(mContext: Context, var shortPlay: ShortPlay, var currentEpisode: Int, var watchIndexes: SparseIntArray) :
    Dialog(mContext, R.style.TransparentDialog) {

    lateinit var binding: EpisodeDialogBinding
    var callback: ActionHandler? = null
    private val context: Context = mContext
    /**
     * 4dp scaled by screen density, for example 8 px at density 2.0; used for the rounded corners
     * of the cover.
     */
    val cornerRadius = (4 * mContext.resources.displayMetrics.density).toInt()

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun loadEpisodes() {
        // 每 30 集分为一组，最后一组截止到总集数
        val list = arrayListOf<EpisodeIndexData>()
        val episodesPerPage = 30
        // Ceiling division: a total of 65 gives two full groups plus one, so 3 pages, while a
        // total of 60 gives exactly 2, and a total of 0 gives no groups.
        val pageCount = if (shortPlay.total % episodesPerPage == 0) shortPlay.total / episodesPerPage else shortPlay.total / episodesPerPage + 1
        for (i in 0..<pageCount) {
            // The last group ends at total, for example 61-65 when total is 65. Every earlier
            // group spans 30 episodes.
            if (i == pageCount - 1) {
                list.add(EpisodeIndexData(i * episodesPerPage + 1, shortPlay.total))
            } else {
                list.add(EpisodeIndexData(i * episodesPerPage + 1, (i + 1) * episodesPerPage))
            }
        }
        val episodeAdapter = EpisodeListAdapter()
        episodeAdapter.dataList.addAll(list)
        episodeAdapter.watchedIndexes = watchIndexes
        episodeAdapter.currentEpisode = currentEpisode
        episodeAdapter.listener = ActivityCallback(7, this)
        binding.pager.adapter = episodeAdapter
        // Each tab gets a TextView labelled start-end, whose color state list shows white when
        // selected and grey otherwise.
        TabLayoutMediator(binding.tabs, binding.pager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(
                tab: TabLayout.Tab,
                position: Int
            ) {
                val triggerTextView = TextView(context)
                var username = "${list.get(position).start}-${list.get(position).end}"
                triggerTextView.setText(username)
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )
                val colors = intArrayOf(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#8D949F"),
                )
                val csl = ColorStateList(states, colors)
                triggerTextView.setTextColor(csl)
                triggerTextView.textSize = 14F
                tab.setCustomView(triggerTextView)
            }
        }).attach()

        // Also sets the same two colors directly on select and unselect, alongside the color state
        // list.
        binding.tabs.addOnTabSelectedListener(TabTextColorListener())
        // Episodes 1-30 are page 0, 31-60 page 1, and so on.
        binding.pager.setCurrentItem((currentEpisode - 1).coerceAtLeast(0) / episodesPerPage, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EpisodeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stretches the window to fill the screen, so the root view, which dismisses the sheet on
        // tap, covers the whole screen.
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
        Glide.with(context).load(shortPlay.coverImage)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius)))
            .dontAnimate().disallowHardwareConfig()
            .into(binding.coverImage)
        binding.title.setText(shortPlay.title)
        // A progressState of 1 shows the ended label, and any other value shows the updating
        // label.
        val progress = if (shortPlay.progressState == 1) ContextCompat.getString(context, R.string.drama_state_ended) else ContextCompat.getString(context, R.string.drama_state_update)
        val info = "${progress} · ${shortPlay.total}EP"
        binding.subtitle.setText(info)
        loadEpisodes()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.root.setOnClickListener {
            dismiss()
        }
    }
}
