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
import adapter.SearchAdapter
import adapter.SearchSuggestionAdapter
import app.drama.player.SortedPlayFragment
import app.events.EventParams
import app.events.EventTracker
import app.json.StringListTypeToken
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.ListenerAction
import app.ui.callbacks.SearchClickListener
import callbacks.SearchEditorActionListener
import callbacks.SearchLaunchBlock
import app.ui.callbacks.SearchPageChangeCallback
import app.ui.callbacks.SearchTrailingLoadListener
import app.ui.callbacks.TabPagerAdapter
import app.util.DramaShowUtils
import app.storage.PreferenceStore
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

    var itemDecoration: SearchSuggestionAdapter? = null

    lateinit var concatHelper: QuickAdapterHelper

    var pagerAdapter: TabPagerAdapter? = null

    val searchAdapter by lazy {
        SearchAdapter()
    }

    val fragmentArray by lazy {
        SparseArray<Fragment>()
    }

    var currentTab = 1

    companion object {
        const val DEFAULT_TAB = 0
    }

    fun updateTabStyle(tab: Int) {
        when (tab) {
            1 -> {
                viewBinding.ivPopularTab.visibility = View.VISIBLE
                viewBinding.tvPopularTab.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
                viewBinding.tvPopularTab.textSize = 16F
                viewBinding.tvPopularTab.typeface =
                    ResourcesCompat.getFont(this, R.font.android_assets_fonts_poppins_semibold)
                viewBinding.ivAllTab.visibility = View.GONE
                viewBinding.tvAllTab.textSize = 14F
                viewBinding.tvAllTab.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
                viewBinding.tvAllTab.typeface =
                    ResourcesCompat.getFont(this, R.font.android_assets_fonts_poppins)
            }

            2 -> {
                viewBinding.ivAllTab.visibility = View.GONE
                viewBinding.tvAllTab.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
                viewBinding.tvAllTab.textSize = 16F
                viewBinding.tvAllTab.typeface =
                    ResourcesCompat.getFont(this, R.font.android_assets_fonts_poppins_semibold)
                viewBinding.ivPopularTab.visibility = View.GONE
                viewBinding.tvPopularTab.textSize = 14F
                viewBinding.tvPopularTab.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
                viewBinding.tvPopularTab.typeface =
                    ResourcesCompat.getFont(this, R.font.android_assets_fonts_poppins)
            }
        }
    }

    override fun onPageTrack() {
        EventTracker.track(arrayListOf(EventParams("shznkea1")))
    }

    override fun initEdgeToEdge() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                ContextCompat.getColor(this, android.R.color.transparent)
            ),
            navigationBarStyle = SystemBarStyle.dark(
                ContextCompat.getColor(this, android.R.color.transparent)
            )
        )
        DramaShowUtils.setupSystemBars(this)
    }

    override fun inflateBinding(): SearchBinding {
        return SearchBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.rvHistory.apply {
            isNestedScrollingEnabled = false
            layoutManager =
                FlexboxLayoutManager(this@SearchActivity)
            adapter = searchAdapter
        }

        pagerAdapter = TabPagerAdapter(this, 1)
        viewBinding.viewPager.adapter = pagerAdapter

        viewBinding.rvSearchResult.let { recyclerView ->
            itemDecoration = SearchSuggestionAdapter(
                this,
                (4 * resources.displayMetrics.density).toInt()
            )
            concatHelper = QuickAdapterHelper.Builder(itemDecoration!!)
                .setTrailingLoadStateAdapter(FooterLoadStateAdapter(0).apply {
                    loadMoreListener = SearchTrailingLoadListener(this@SearchActivity)
                    isAutoLoadMore = true
                }).build()
            recyclerView.adapter = concatHelper.adapter
        }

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
        pagerAdapter?.notifyDataSetChanged()
        viewBinding.viewPager.offscreenPageLimit = 1
        viewBinding.viewPager.setCurrentItem(0, false)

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
            viewBinding.groupHistory.visibility = View.GONE
        } else {
            viewBinding.groupHistory.visibility = View.VISIBLE
            // Show at most 8 history entries
            searchAdapter.setSearchItems(
                searchHistoryList.stream().limit(8)
                    .collect(Collectors.toList())
            )
        }

        viewBinding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))

        viewBinding.tvSearch.setOnClickListener(SearchClickListener(this, 0))

        searchAdapter.clickListener = d_2(2, this)

        viewBinding.ivDeleteHistory.setOnClickListener(SearchClickListener(this, 1))

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 4))

        viewBinding.ivBack.setOnClickListener(SearchClickListener(this, 2))

        viewBinding.layoutPopularTab.setOnClickListener(SearchClickListener(this, 3))

        viewBinding.layoutAllTab.setOnClickListener(SearchClickListener(this, 4))

        viewBinding.viewPager.registerOnPageChangeCallback(SearchPageChangeCallback(this))

        itemDecoration?.itemListener = ListenerAction(this, 3)
    }

    fun handleBack(){
        if(viewBinding.layoutSearchResult.visibility == View.VISIBLE){
            viewBinding.layoutSearchResult.visibility = View.GONE
            viewBinding.groupHistory.visibility = View.VISIBLE
            viewBinding.groupSearchResult.visibility = View.GONE
        }else{
            EventTracker.track(
                arrayListOf(
                    EventParams("shornee3", mapOf("shortas" to 5), bundleOf("shortas" to 5))
                )
            )
            this.finish()
        }
    }

    fun startSearch(search: String) {
        EventTracker.track(arrayListOf(EventParams("shznkea3")))
        lifecycleScope.launch(Dispatchers.Main, block = SearchLaunchBlock(this, search, null))
    }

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
                if (indexOfItem == -1) {
                    currentHistory.add(0, search)
                }
            }

            PreferenceStore.put(Gson().toJson(currentHistory), "search_history_key")
        } else {
            val currentHistory = ArrayList<String>()
            currentHistory.add(search)
            PreferenceStore.put(Gson().toJson(currentHistory), "search_history_key")
        }

        if (searchAdapter.items.isEmpty()) {
            searchAdapter.setSearchItems(arrayListOf(search))
        } else {
            searchAdapter.add(0, search)
        }
    }
}
