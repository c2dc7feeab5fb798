/*
 * Hosts a vertical ViewPager2 feed backed by CollectFragmentAdapter, plus the top bar, loading,
 * empty and error layouts. It uses an activity-scoped RateViewModel, so other fragments of the
 * same activity share the instance. createBinding builds the binding from checked child lookups,
 * and loadData sets up the pager and attaches the adapter. onFirstShow shows the loading layout
 * and starts screamData on IO, and the pageData and loadResult observers registered in initViews
 * hide that layout again. Each time the view resumes, it may jump to a random early page and
 * republish the last history entry.
 */
package app.drama.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.databinding.FragmentDramaFlowBinding
import com.sysaro.rapid.drama.show.databinding.ErrorBinding
import com.sysaro.rapid.drama.show.databinding.StateBinding
import com.sysaro.rapid.drama.show.databinding.TopBarBinding
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.data.QNFlowData
import ads.core.AdManager
import app.fragment.BaseBindingFragment
import history.ShortPlayHistory
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drama.list.CollectFragmentAdapter
import app.remoteconfig.RemoteConfigDefaults
import show.RateViewModel

class FragmentHost : BaseBindingFragment<FragmentDramaFlowBinding>() {
    /**
     * Starts at 0 and is overwritten by PageChangeListener with each newly selected clip page.
     */
    var currentPage = 0
    val viewModel: RateViewModel by activityViewModels()
    val seenEpisodes = LinkedHashMap<Any, Any>()
    /**
     * True only until the first RESUMED pass in initViews, which makes that first pass skip the
     * random jump; every later resume may jump.
     */
    var loadPending = true

    /**
     * Holds once the item count minus four reaches RemoteConfigDefaults.maxFailures; with a
     * maxFailures of 10, that first happens at 14 items.
     */
    fun isPageLimitReached(): Boolean {
        return flowAdapter.items.size - 4 >= RemoteConfigDefaults.maxFailures
    }

    override fun setListeners() {
        binding.errorLayout.retryButton.setOnClickListener { onFirstShow() }
        binding.topBar.backButton.setOnClickListener(PlayClickHandler(this, 0))
        binding.topBar.historyView.setOnClickListener(PlayClickHandler(this, 2))
        binding.topBar.centerLayout.setOnClickListener {}
        binding.topBar.rightButton.setOnClickListener {}
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
    }
    override fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch {
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle runs this block again every time the view reaches RESUMED and
            // cancels it when the view drops below that state, so the jump and the history refresh
            // repeat on each return.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // An empty adapter skips the jump, which also keeps the nextInt bound below above
                // zero.
                if (!loadPending && flowAdapter.items.size > 0){
                    // Jump to a random page near the start of the feed
                    val index = Random(System.currentTimeMillis()).nextInt(0, if (flowAdapter.items.size > 4) flowAdapter.items.size - 4 else minOf(3, flowAdapter.items.size))
                    // The index was drawn below size-4 when there are more than four items (10
                    // items give 0 to 5) and below min(3, size) otherwise (2 items give 0 or 1);
                    // the item is cast to QNFlowData, and its schamp is stored before the pager
                    // moves without animation.
                    viewModel.selectedSchamp = (flowAdapter.items[index] as QNFlowData).lpAsData.schamp
                    binding.viewPager.setCurrentItem(index, false)
                }
                loadPending = false
                if (ShortPlayHistory.reportEnabled){
                    val model = viewModel
                    // Under lock, the history list is read only while history is null,
                    // and its first entry is cached; an empty list leaves the cache null, so the
                    // next resume reads the list again.
                    synchronized(model.lock) {
                        if (model.history == null) {
                            val list = ShortPlayHistory.getHistory()
                            if (list.isNotEmpty()) {
                                model.history = list[0]
                            }
                        }
                        val history = model.history
                        if (history != null) {
                            // j receives the cached entry on every resume, not only on the resume
                            // that first loaded it.
                            model.historyLiveData.postValue(history)
                        }
                    }
                }else{
                    // When history is disabled, the history view in the top bar is hidden instead.
                    binding.topBar.historyView.visibility = View.GONE
                }
            }
        }
        // Either a page result or a load result hides the loading layout that onFirstShow made
        // visible; the load result fills the feed, the history entry fills the card.
        viewModel.pageData.observe(viewLifecycleOwner){
            (binding.loadingLayout.container as ConstraintLayout).visibility = View.GONE
        }
        viewModel.loadResult.observe(viewLifecycleOwner){
            (binding.loadingLayout.container as ConstraintLayout).visibility = View.GONE
            ListResultHandler(this, 0).invoke(it)
        }
        viewModel.historyLiveData.observe(viewLifecycleOwner) { ListResultHandler(this, 1).invoke(it) }
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDramaFlowBinding {
        val view = inflater.inflate(R.layout.fragment_drama_flow, container, false)
        // Id of the child looked up last, reported if it is missing
        var missingId = R.id.empty_layout
        // Children are checked in order: empty, error, top bar, loading and pager. Each included
        // layout is bound from its found view, and the final cast needs the root to be a
        // FrameLayout.
        val emptyView = ViewBindings.findChildViewById<View>(view, R.id.empty_layout)
        if (emptyView != null) {
            val emptyBinding = StateBinding.bind(emptyView)
            missingId = R.id.error_layout
            val errorView = ViewBindings.findChildViewById<View>(view, R.id.error_layout)
            if (errorView != null) {
                val errorBinding = ErrorBinding.bind(errorView)
                missingId = R.id.top_bar
                val topBarView = ViewBindings.findChildViewById<View>(view, R.id.top_bar)
                if (topBarView != null) {
                    val topBarBinding = TopBarBinding.bind(topBarView)
                    missingId = R.id.loading_layout
                    val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_layout)
                    if (loadingView != null) {
                        val loadingBinding = StateBinding.bindLoading(loadingView)
                        missingId = R.id.view_pager
                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                        if (pager != null) {
                            return FragmentDramaFlowBinding(view as FrameLayout, emptyBinding, errorBinding, topBarBinding, loadingBinding, pager)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Built on first access from viewLifecycleOwner, so it must not be read before the fragment's
     * view exists; loadData, isPageLimitReached and the resume block all read it.
     */
    val flowAdapter: CollectFragmentAdapter by lazy {
        CollectFragmentAdapter(this)
    }
    override fun loadData() {
        binding.viewPager.apply {
            // Keeps two pages attached on each side of the current one.
            setOffscreenPageLimit(2)

            setCurrentItem(0, false)

            orientation = ViewPager2.ORIENTATION_VERTICAL

            // The qualified this is needed because, inside apply, a bare adapter would name the
            // ViewPager2's own property.
            adapter = this@FragmentHost.flowAdapter
        }
    }
    override fun onFirstShow() {
        (binding.loadingLayout.container as ConstraintLayout).visibility = View.VISIBLE
        val model = viewModel
        // screamData runs on the IO dispatcher in the view model's scope rather than the
        // fragment's, so leaving the view does not cancel it; the loading layout stays up until
        // pageData or loadResult emits.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.screamData()
        }
    }
    /**
     * Shows an ad under the fixed name other_sense, identified by bean's id, else data's schamp,
     * else the text Null, then opens the drama at episode position (PlayDispatchAction); mContext
     * must be an AppCompatActivity or the cast throws.
     */
    fun startPlay(bean: ShortPlay?, data: LpasData?, code: String, position: Int){
        AdManager.showAd("other_sense", bean?.id?.toString() ?: data?.schamp ?: "Null", AdManager.yellowAd, mContext as AppCompatActivity, {
        }, { _: Any? ->
        }, { _: Any? ->
        }, { _: Any? ->
        }, { _: Any? ->
        }, PlayDispatchAction(this, bean, data, position))
    }

    /** The top bar's back button: leaves as the system back does. */
    fun onLastHide() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
