/*
 * Runs a search screen with three parts: a wrapping list of past search words, a two-page pager of
 * sorted play lists, and a paged result list that replaces the history while a search is shown.
 * Past searches are kept as one JSON string list in PreferenceStore under "search_history_key";
 * initViews reads it and addSearchHistory writes it back, and each mirrors the stored list into
 * searchAdapter. startSearch records the word in lastSearch, swaps the history views for the
 * result views and starts SearchResultLoader. handleBack swaps the views back, and only closes the
 * screen once no result view is showing.
 */
package com.sysaro.rapid.drama.show.ui.activity

import com.sysaro.rapid.drama.show.databinding.SearchBinding
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.d_2
import app.drama.list.FooterLoadStateAdapter
import app.drama.list.SearchResultAdapter
import app.drama.list.TagAdapter
import app.ui.callbacks.SearchResultLoader
import app.drama.player.SortedPlayFragment
import app.events.EventParams
import app.events.EventTracker
import app.json.StringListTypeToken
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.ListenerAction
import app.ui.callbacks.SearchClickListener
import app.ui.callbacks.SearchEditorActionListener
import app.ui.callbacks.SearchPageChangeCallback
import app.ui.callbacks.SearchTrailingLoadListener
import app.ui.callbacks.TabPagerAdapter
import app.util.DramaShowUtils
import app.storage.PreferenceStore
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.SortData
import app.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.stream.Collectors
import android.util.SparseArray
import android.view.View

class SearchActivity : BaseActivity<SearchBinding>() {

    /**
     * Adapter for the result list; it stays null until initViews creates it, wraps it in
     * concatHelper and finally gives it a ListenerAction.
     */
    var itemDecoration: SearchResultAdapter? = null

    /**
     * Assigned only in initViews; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var concatHelper: QuickAdapterHelper

    var pagerAdapter: TabPagerAdapter? = null

    val searchAdapter by lazy {
        TagAdapter(0)
    }

    /**
     * Holds the pager's fragments keyed by page index, 0 and 1 once initViews has run.
     */
    val fragmentArray by lazy {
        SparseArray<Fragment>()
    }

    /**
     * Starts at 1, the value that updateTabStyle treats as the popular tab.
     */
    @JvmField var currentTab = 1

    /** The word of the running search; later pages load it again. */
    var lastSearch = ""

    companion object {
        const val DEFAULT_TAB = 0
        const val initMarker = 0
    }

    /**
     * Value 1 enlarges and bolds the popular tab and dims the all tab, value 2 does the reverse;
     * any other value leaves both tabs as they are.
     */
    fun updateTabStyle(tab: Int) {
        when (tab) {
            1 -> {
                binding.ivPopularTab.visibility = View.VISIBLE
                binding.tvPopularTab.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
                binding.tvPopularTab.textSize = 16F
                binding.tvPopularTab.typeface =
                    ResourcesCompat.getFont(this, R.font.android_assets_fonts_poppins_semibold)
                binding.ivAllTab.visibility = View.GONE
                binding.tvAllTab.textSize = 14F
                binding.tvAllTab.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
                binding.tvAllTab.typeface =
                    ResourcesCompat.getFont(this, R.font.android_assets_fonts_poppins)
            }

            2 -> {
                binding.ivAllTab.visibility = View.VISIBLE
                binding.tvAllTab.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
                binding.tvAllTab.textSize = 16F
                binding.tvAllTab.typeface =
                    ResourcesCompat.getFont(this, R.font.android_assets_fonts_poppins_semibold)
                binding.ivPopularTab.visibility = View.GONE
                binding.tvPopularTab.textSize = 14F
                binding.tvPopularTab.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
                binding.tvPopularTab.typeface =
                    ResourcesCompat.getFont(this, R.font.android_assets_fonts_poppins)
            }
        }
    }

    /**
     * Sends a single tracking event with no extra parameters.
     */
    override fun loadData() {
        EventTracker.sendBatch(arrayListOf(EventParams("shznkea1")))
    }

    override fun beforeBinding() {
        // Both system bars get a transparent dark style so the layout draws behind them.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                ContextCompat.getColor(this, android.R.color.transparent)
            ),
            navigationBarStyle = SystemBarStyle.dark(
                ContextCompat.getColor(this, android.R.color.transparent)
            )
        )
        DramaShowUtils.applyWindowInsetsStyle(this)
    }

    override fun createBinding(): SearchBinding {
        return SearchBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The flexbox manager wraps history words onto new lines as each line fills, and nested
        // scrolling is off so the list scrolls together with its parent.
        binding.rvHistory.apply {
            isNestedScrollingEnabled = false
            layoutManager =
                FlexboxLayoutManager(this@SearchActivity)
            adapter = searchAdapter
        }

        pagerAdapter = TabPagerAdapter(this, 1)
        binding.viewPager.adapter = pagerAdapter

        // The second argument converts 4 dp to pixels, truncated; at density 2.75 that gives 11.
        binding.rvSearchResult.let { recyclerView ->
            itemDecoration = SearchResultAdapter(
                this,
                (4 * resources.displayMetrics.density).toInt()
            )
            // The helper's adapter puts a load-state footer after the results, and the
            // RecyclerView is given that combined adapter rather than itemDecoration itself.
            concatHelper = QuickAdapterHelper.Builder(itemDecoration!!)
                .setTrailingLoadStateAdapter(FooterLoadStateAdapter(0).apply {
                    setOnLoadMoreListener(SearchTrailingLoadListener(this@SearchActivity))
                    // With auto load on, the footer calls SearchTrailingLoadListener when the list
                    // nears its end, without any tap.
                    isAutoLoadMore = true
                }).build()
            recyclerView.adapter = concatHelper.adapter
        }

        // Page 0 gets sort id -2 for the popular list and page 1 gets -1 for the all list; both
        // fragments are told that search is allowed.
        var pageIndex = 0
        listOf(
            SortData(-2L, R.string.popular_title, true),
            SortData(-1L, R.string.home_all, false)
        ).forEach { sortData ->
            fragmentArray.put(pageIndex, SortedPlayFragment().apply {
                arguments = bundleOf(
                    "sort_id_key" to sortData.id,
                    "can_search_key" to true
                )
            })

            pageIndex++
        }
        // The fragments go into fragmentArray after the pager already has its adapter, so the
        // adapter is told to refresh.
        pagerAdapter?.notifyDataSetChanged()
        // With two pages, a limit of 1 keeps the page not in view alive as well.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setCurrentItem(0, false)

        // An empty stored string gives an empty list, and text that Gson cannot parse also falls
        // back to an empty list.
        val currentSearchData = PreferenceStore.get("", "search_history_key") as String
        val searchHistoryList: List<String> =
            if (currentSearchData.isEmpty()) ArrayList()
            else {
                val listType = StringListTypeToken().type

                try {
                    Gson().fromJson(currentSearchData, listType)
                } catch (e: JsonSyntaxException) {
                    ArrayList<String>()
                }
            }

        if (searchHistoryList.isEmpty()) {
            binding.groupHistory.visibility = View.GONE
        } else {
            // With 10 stored words, only the first 8, the newest, reach the adapter.
            binding.groupHistory.visibility = View.VISIBLE
            // Show at most 8 history entries
            searchAdapter.submitList(
                searchHistoryList.stream().limit(8)
                    .collect(Collectors.toList())
            )
        }

        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))

        binding.tvSearch.setOnClickListener(SearchClickListener(this, 0))

        searchAdapter.setOnItemClickListener(d_2(2, this) as BaseQuickAdapter.OnItemClickListener<String>)

        binding.ivDeleteHistory.setOnClickListener(SearchClickListener(this, 2))

        // Because the callback is tied to this activity's lifecycle, it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 4))

        binding.ivBack.setOnClickListener(SearchClickListener(this, 1))

        binding.layoutPopularTab.setOnClickListener(SearchClickListener(this, 3))

        binding.layoutAllTab.setOnClickListener(SearchClickListener(this, 4))

        binding.viewPager.registerOnPageChangeCallback(SearchPageChangeCallback(this))

        itemDecoration?.listener = ListenerAction(this, 3)
    }

    /**
     * While the results are showing, a back press only brings the history view back; from the
     * history view it sends an event and closes the screen.
     */
    fun handleBack(){
        if(binding.layoutSearchResult.visibility == View.VISIBLE){
            binding.layoutSearchResult.visibility = View.GONE
            binding.groupHistory.visibility = View.VISIBLE
            binding.groupSearchResult.visibility = View.GONE
        }else{
            EventTracker.sendBatch(
                arrayListOf(
                    EventParams("shornee3", mapOf("shortas" to 5), bundleOf("shortas" to 5))
                )
            )
            this.finish()
        }
    }

    /**
     * The result views become visible first, then SearchResultLoader runs on the main thread in
     * lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    fun startSearch(search: String) {
        EventTracker.sendBatch(arrayListOf(EventParams("shznkea3")))
        lastSearch = search
        // The results replace the history, as handleBack undoes.
        binding.layoutSearchResult.visibility = View.VISIBLE
        binding.groupHistory.visibility = View.GONE
        binding.groupSearchResult.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.Main) { SearchResultLoader(this@SearchActivity, search).invokeSuspend() }
    }

    /**
     * The stored list is read and parsed again on every call, so it reflects what earlier calls
     * saved.
     */
    fun addSearchHistory(search: String) {
        val currentSearchData = PreferenceStore.get("", "search_history_key") as String
        if (currentSearchData.isNotEmpty()) {
            val listType = StringListTypeToken().type

            val currentHistory: MutableList<String> = try {
                Gson().fromJson(currentSearchData, listType)
            } catch (e: JsonSyntaxException) {
                ArrayList()
            }

            if (currentHistory.isEmpty()) {
                currentHistory.add(search)
            } else {
                // New searches go to the front; existing entries are not duplicated
                val indexOfItem = currentHistory.indexOfFirst { it == search }
                // With stored ["a","b"], searching "c" saves ["c","a","b"], while searching "a"
                // saves ["a","b"] unchanged, so a repeated word keeps its old place.
                if (indexOfItem == -1) {
                    currentHistory.add(0, search)
                }
            }

            PreferenceStore.put(Gson().toJson(currentHistory), "search_history_key")
        } else {
            // Nothing is stored yet, so the new list holds only this word.
            val currentHistory = ArrayList<String>()
            currentHistory.add(search)
            PreferenceStore.put(Gson().toJson(currentHistory), "search_history_key")
        }

        // The shown list follows the same rule: an empty adapter gets a fresh one-word list, and a
        // word it lacks is added at the top.
        if (searchAdapter.items.isEmpty()) {
            searchAdapter.submitList(arrayListOf(search))
        } else if (!searchAdapter.items.contains(search)) {
            searchAdapter.add(0, search)
        }
    }
}
