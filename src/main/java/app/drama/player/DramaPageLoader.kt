/*
 * Loads one page of drama list data and updates the fragment's loading, empty and error layouts,
 * adapter and refresh layout from the response code. fetchDramaData runs on the IO dispatcher and
 * writes its result into a Ref holder. The result is then applied on the caller's context. The
 * shared page counter decides the behaviour. Page 1 shows full-screen states and always hands the
 * list to the adapter. Later pages hide those states. The counter only advances when the code is
 * neither 1 nor 2.
 */
package app.drama.player

import ads.core.ParamFactory
import android.view.View
import app.events.EventParams
import app.events.EventTracker
import com.sysaro.rapid.drama.show.data.DramaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun SortedPlayFragment.loadDramaPage() {
    // Only the first page shows the full loading layout, and only a non-null result below hides it
    // again.
    if (page == 1) binding.loadingLayout.root.visibility = View.VISIBLE

    // fetchDramaData fills this holder from inside the IO block. If it stays null, nothing below
    // runs.
    val data = Ref.ObjectRef<DramaData?>()
    withContext(Dispatchers.IO) {
        fetchDramaData(data, this@loadDramaPage)
    }
    data.element?.let { responseData ->
        val currentBinding = binding
        val responseCode = responseData.code
        if (responseCode == 1) {
            currentBinding.refreshLayout.finishLoadMore()
            currentBinding.loadingLayout.root.visibility = View.GONE
            currentBinding.emptyLayout.root.visibility = View.GONE
            if (page == 1) currentBinding.errorLayout.root.visibility =
                View.VISIBLE else currentBinding.errorLayout.root.visibility = View.GONE
        } else if (responseCode == 2) {
            // Code 2 shows the empty layout and sends the "shornee4" event, but only when this is
            // the first page.
            currentBinding.refreshLayout.finishLoadMore()
            currentBinding.loadingLayout.root.visibility = View.GONE
            currentBinding.errorLayout.root.visibility = View.GONE
            if (page == 1) {
                currentBinding.emptyLayout.root.visibility = View.VISIBLE
                EventTracker.sendBatch(
                    listOf(
                        EventParams(
                            "shornee4",
                            ParamFactory.singletonMap("shortas", 1),
                            ParamFactory.bundleInt(1, "shortas")
                        )
                    )
                )

            }else{
                currentBinding.emptyLayout.root.visibility = View.GONE
            }
        } else {
            currentBinding.loadingLayout.root.visibility = View.GONE
            currentBinding.emptyLayout.root.visibility = View.GONE
            currentBinding.errorLayout.root.visibility = View.GONE
            // Page 1 submits the list even when it is empty. Later pages add only a non-empty list.
            if (page == 1) {
                adapter?.submitList(responseData.shortPlayList)
            } else if (responseData.shortPlayList.isNotEmpty()) {
                adapter?.addAll(responseData.shortPlayList)
            }
            // Without more pages the footer says so; otherwise load-more just finishes.
            if (!responseData.hasMore) {
                currentBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                currentBinding.refreshLayout.finishLoadMore()
            }
            // Codes 1 and 2 never reach here, so the next call requests the same page again. For
            // example, a successful page 1 moves the counter to 2.
            page++
        }
    }
}
