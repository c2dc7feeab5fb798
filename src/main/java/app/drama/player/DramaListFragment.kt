/*
 * Shows a horizontal sort strip above a ViewPager2 of pages, driven by the activity-scoped
 * RateViewModel. On first show, the view model's short-play list fills the sort adapter, and one
 * page fragment per entry is stored in a SparseArray keyed by its tab position. loadData observes
 * the requesting, history and refreshing LiveData and hands history and refresh values to
 * PlayPanelAction. showPlayAd shows an ad and, in the last callback it passes to AdManager.showAd,
 * opens the matching player screen.
 */
package app.drama.player

import android.os.Bundle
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
import com.sysaro.rapid.drama.show.databinding.FragmentDramaListBinding
import app.drama.list.SortAdapter
import app.navigation.AppNavigator
import com.google.gson.Gson
import app.events.EventParams
import app.events.EventTracker
import app.fragment.BaseBindingFragment
import app.ui.callbacks.ListenerAction
import app.ui.callbacks.TabPagerAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import show.RateViewModel

class DramaListFragment : BaseBindingFragment<FragmentDramaListBinding>() {

    /**
     * Mirrors viewModel.requesting and is updated only by the observer registered in loadData.
     */
    var isRequesting = false

    var adapter: TabPagerAdapter? = null
    val viewModel: RateViewModel by activityViewModels()
    /**
     * DramaListFactory in mode 0 supplies the adapter, and the cast lets the lazy delegate type
     * the value as SortAdapter.
     */
    val sortAdapter: SortAdapter by lazy(DramaListFactory(this, 0) as () -> SortAdapter)
    /**
     * This holds the Lazy itself rather than delegating to it, so callers must read
     * playerHelper.value.
     */
    val playerHelper = lazy(DramaListFactory(this, 1))
    /**
     * Filled in onFirstShow with a page fragment per sort entry, keyed by tab position.
     */
    val fragments: SparseArray<Fragment> by lazy {
        SparseArray()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        return FragmentDramaListBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.sortList.setLayoutManager(
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        )
        binding.sortList.setAdapter(sortAdapter)
        adapter = TabPagerAdapter(this)
        binding.pager.setAdapter(adapter)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingAdapter.loadStateFlow.collectLatest { }
        }
    }

    override fun setListeners() {
        binding.header.leftIcon.setOnClickListener {
            val root = requireView().rootView
            // Posting defers the relayout of the whole window until the current click has been
            // handled.
            root.post { root.requestLayout() }
        }
        binding.header.centerLayout.setOnClickListener {
            EventTracker.logFirebaseEvent(Bundle(), "voncra")
        }
        // Each PlayClickHandler2 holds this fragment, and its mode number picks the action for
        // that view.
        binding.header.rightIcon.setOnClickListener(PlayClickHandler2(this, 0))
        binding.historyCard.closeView.setOnClickListener(PlayClickHandler2(this, 1))
        binding.historyCard.container.setOnClickListener(PlayClickHandler2(this, 2))
        binding.pager.registerOnPageChangeCallback(SortSelectListener(this))
        binding.actionIcon.setOnClickListener {
            // Jumps back to the first tab without a page animation.
            binding.pager.setCurrentItem(0, false)
        }
        sortAdapter.listener = ListenerAction(this, 6)

        binding.actionLayout.setOnClickListener(PlayClickHandler2(this, 4))
    }


    override fun loadData() {
        // The lambda parameter is the requesting flag, whatever its name says.
        viewModel.requesting.observe(viewLifecycleOwner) { isDataEmpty ->
            isRequesting = isDataEmpty
        }
        viewModel.historyLiveData.observe(viewLifecycleOwner) { PlayPanelAction(this, 2)(it) }
        // Launched in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollector(this@DramaListFragment).collect() }
        viewModel.refreshing.observe(viewLifecycleOwner) { showRefresh ->
            PlayPanelAction(this, 0)(showRefresh)
        }
    }

    /**
     * Items are appended to the adapter's existing list, so this relies on running once for each
     * view.
     */
    override fun onFirstShow() {
        val data = viewModel.getShortPlay()
        sortAdapter.items.addAll(data)
        sortAdapter.notifyDataSetChanged()
        data.forEachIndexed { index, item ->
            if (item.id == -3L) {
                fragments.put(index, NativeAdFragment())
            } else {
                // A sort page receives its sort id, with search turned off through its arguments.
                fragments.put(index, SortedPlayFragment().apply {
                    arguments = bundleOf(
                        "sort_id_key" to item.id, "can_search_key" to false
                    )
                })
            }
        }
        adapter?.notifyDataSetChanged()
        // A limit of size minus one keeps every page alive: with 5 tabs the limit is 4. With no
        // entries it becomes -1, which is ViewPager2's default constant.
        binding.pager.setOffscreenPageLimit(fragments.size() - 1)
        binding.pager.setCurrentItem(0, false)
    }

    /**
     * Hides the tip and shows the "other_sense" ad. The second callback sends the optional event,
     * and the last one opens the player.
     */
    fun showPlayAd(play: ShortPlay?, data: LpasData?, event: EventParams?) {
        binding.header.tipView.visibility = View.GONE
        // Prefer the play id, then the drama's schamp
        val playId = play?.id?.toString() ?: data?.schamp ?: "Null"
        AdManager.showAd(
            "other_sense",
            playId,
            AdManager.yellowAd,
            mContext as AppCompatActivity,
            {},
            { event?.let { EventTracker.sendBatch(listOf(it)) } },
            {},
            {},
            {},
            {
                // A ShortPlay takes precedence; LpasData is passed as JSON to the other player,
                // and when both are null nothing opens.
                if (play != null) AppNavigator.startPlayActivity(mContext, play)
                else if (data != null) AppNavigator.startQNPlayActivity(mContext, Gson().toJson(data))
            }
        )
    }

    /**
     * Smooth-scrolls the sort strip through its layout manager, and does nothing if none is set.
     */
    fun scrollSortTo(position: Int) {
        val scroller = CenterSmoothScroller(mContext)
        scroller.targetPosition = position
        binding.sortList.layoutManager?.startSmoothScroll(scroller)
    }

}
