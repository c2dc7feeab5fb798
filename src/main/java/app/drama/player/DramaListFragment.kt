package app.drama.player

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.data.LpasData
import ads.core.AdManager
import app.databinding.FragmentDramaListBinding
import app.ui.callbacks.EventDispatcher
import app.events.EventParams
import app.events.EventTracker
import app.ui.base.BaseBindingFragment
import app.ui.callbacks.ListenerAction
import app.ui.callbacks.TabPagerAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import show.RateViewModel

class DramaListFragment : BaseBindingFragment<FragmentDramaListBinding>() {

    var adapter: TabPagerAdapter? = null
    val viewModel: RateViewModel by activityViewModels()
    val sortAdapter: EventDispatcher by lazy {
        EventDispatcher { index ->
            binding?.pager?.setCurrentItem(index, false)
        }
    }
    val playerHelper: ShortPlayPlayerHelper by lazy {
        ShortPlayPlayerHelper(requireContext())
    }
    val fragments: SparseArray<Fragment> by lazy {
        SparseArray()
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        return FragmentDramaListBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerViews() {
        binding!!.sortList.setLayoutManager(
            LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
        )
        binding!!.sortList.setAdapter(sortAdapter)
        adapter = TabPagerAdapter(this)
        binding!!.pager.setAdapter(adapter)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingAdapter.loadStateFlow.collectLatest { }
        }
    }

    override fun setupListeners() {
        binding!!.header.leftIcon.setOnClickListener {
            val root = requireView().rootView
            root.post { root.requestLayout() }
        }
        binding!!.header.centerLayout.setOnClickListener {
            EventTracker.logEvent("voncra")
        }
        binding!!.header.rightIcon.setOnClickListener {
            EventTracker.logEvent("shoyiijif")
        }
        binding!!.pager.registerOnPageChangeCallback(SortPageCallback(this))
        binding!!.actionIcon.setOnClickListener {
            binding!!.pager.setCurrentItem(0, false)
        }
        sortAdapter.setListener(ListenerAction { sortId, _ ->
            viewModel.selectSort(sortId)
        })

        binding!!.actionLayout.setOnClickListener {
            EventTracker.logEvent("draclki")
        }
    }


    override fun observeData() {
        viewModel.requesting.observe(viewLifecycleOwner) { isDataEmpty ->
            isRequesting = isDataEmpty
        }
        viewModel.refreshing.observe(viewLifecycleOwner) { showRefresh ->
            binding?.pager?.setVisibility(
                if (showRefresh) View.VISIBLE else View.GONE
            )
        }
    }

    override fun populateSortTabs() {
        val data = viewModel.getShortPlay()
        sortAdapter.setData(data)
        data.forEachIndexed { index, item ->
            if (item.id == -3L) {
                fragments.put(index, NativeAdFragment())
            } else {
                fragments.put(index, SortedPlayFragment().apply {
                    arguments = bundleOf(
                        "sort_id_key" to item.id, "can_search_key" to false
                    )
                })
            }
        }
        adapter?.notifyDataSetChanged()
        binding!!.pager.setOffscreenPageLimit(fragments.size() - 1)
        binding!!.pager.setCurrentItem(0, false)
    }

    fun showPlayAd(play: ShortPlay?, data: LpasData?, event: EventParams?) {
        binding!!.header.tipView.visibility = View.GONE
        // Prefer the play id, then the drama's schamp
        val playId = play?.id?.toString() ?: data?.schamp ?: "Null"
        AdManager.showAd(
            "other_sense",
            playId,
            AdManager.yellowAd,
            hostContext as AppCompatActivity,
            {},
            { event?.let { EventTracker.sendBatch(listOf(it)) } },
            {},
            {},
            {},
            { playerHelper.play(play, data) }
        )
    }

    fun scrollSortTo(position: Int) {
        val scroller = SortSmoothScroller(hostContext)
        scroller.targetPosition = position
        binding!!.sortList.layoutManager?.startSmoothScroll(scroller)
    }

}
