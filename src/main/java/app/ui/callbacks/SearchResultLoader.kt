/*
 * Runs one search page and renders it. It marks loading, runs SearchDramaTask on the IO
 * dispatcher, then back on the caller's dispatcher chooses which of the result list, empty layout
 * and error layout is visible. activity.currentTab serves as the page number: it is 1 for a fresh
 * search, decides whether local matches are merged in, and advances only after a page whose code
 * is neither 1 nor 2, so a page with code 1 or 2 is requested again next time.
 */
package app.ui.callbacks

import android.view.View
import com.chad.library.adapter4.loadState.LoadState
import com.sysaro.rapid.drama.show.data.DramaData
import com.sysaro.rapid.drama.show.data.SearchResultData
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity
import app.events.EventParams
import app.events.EventTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchResultLoader(
    private val activity: SearchActivity,
    private val keyword: String,
) {
    suspend fun invokeSuspend() {
        val adapterHelper = activity.concatHelper
        adapterHelper.trailingLoadState = LoadState.Loading
        val dramaRef = Ref.ObjectRef<DramaData?>()
        val searchList = ArrayList<SearchResultData?>()
        // View changes below happen only after this returns, so off the IO dispatcher; the task
        // fills searchList before its SDK call.
        withContext(Dispatchers.IO) {
            SearchDramaTask(activity, dramaRef, keyword, searchList).invokeSuspend()
        }
        val dramaData = dramaRef.element
        // A null result leaves every view as it is.
        if (dramaData != null) {
            EventTracker.sendBatch(listOf(EventParams("shznkea4")))
            val code = dramaData.code
            // Codes 1 and 2 ignore the SDK list, and SearchDramaTask itself reports a thrown call
            // as code 1. On page 1, local matches still show if there are any, otherwise the empty
            // layout shows; on later pages the error layout shows.
            if (code == 1 || code == 2) {
                if (activity.currentTab == 1) {
                    if (searchList.isNotEmpty()) {
                        activity.binding.rvSearchResult.visibility = View.VISIBLE
                        activity.binding.layoutEmpty.visibility = View.GONE
                        activity.binding.layoutError.visibility = View.GONE
                        val adapter = activity.itemDecoration
                        adapter?.submitList(searchList.filterNotNull())
                    } else {
                        activity.binding.layoutEmpty.visibility = View.VISIBLE
                        activity.binding.layoutError.visibility = View.GONE
                        activity.binding.rvSearchResult.visibility = View.GONE
                    }
                } else {
                    activity.binding.layoutEmpty.visibility = View.GONE
                    activity.binding.layoutError.visibility = View.VISIBLE
                    activity.binding.rvSearchResult.visibility = View.GONE
                }
            } else {
                activity.binding.rvSearchResult.visibility = View.VISIBLE
                activity.binding.layoutEmpty.visibility = View.GONE
                activity.binding.layoutError.visibility = View.GONE
                // On page 1 local matches come first, then SDK items, so 2 matches and 20 SDK
                // items give 22 rows handed to o.
                if (activity.currentTab == 1) {
                    val combinedList = ArrayList<SearchResultData?>()
                    combinedList.addAll(searchList)
                    for (dramaItem in dramaData.shortPlayList) {
                        combinedList.add(SearchResultData(dramaItem, null))
                    }
                    val adapter = activity.itemDecoration
                    adapter?.submitList(combinedList.filterNotNull())
                    // A first page shorter than the list turns load-more off.
                    activity.concatHelper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                } else if (dramaData.shortPlayList.isNotEmpty()) {
                    val dramaList = ArrayList<SearchResultData?>()
                    for (dramaItem in dramaData.shortPlayList) {
                        dramaList.add(SearchResultData(dramaItem, null))
                    }
                    val adapter = activity.itemDecoration
                    adapter?.addAll(dramaList.filterNotNull())
                }
                // NotLoading(true) marks the end of pagination, while NotLoading(false) allows
                // another page.
                if (!dramaData.hasMore) {
                    activity.concatHelper.trailingLoadState = LoadState.NotLoading(true)
                } else {
                    activity.concatHelper.trailingLoadState = LoadState.NotLoading(false)
                }
                // currentTab advances only here, so the next call requests the following page.
                activity.currentTab++
            }
        }
    }
}
