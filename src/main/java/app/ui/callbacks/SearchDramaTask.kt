/*
 * Builds one page of search results for a keyword. On the first page it adds local LpasData
 * matches to the caller's searchList, logs an event, then suspends on PSSDK.searchDrama until a
 * DramaData arrives, which it stores in resultRef. SearchResultLoader runs it on the IO dispatcher
 * and reads both searchList and resultRef only after it returns.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.data.DramaData
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.data.SearchResultData
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity
import ads.core.ParamFactory
import app.drama.DramaRepository
import app.drama.FeedPage6Listener
import app.events.EventParams
import app.events.EventTracker
import kotlin.jvm.internal.Ref
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 执行搜索请求
 */
class SearchDramaTask(
    private val activity: SearchActivity,
    private val resultRef: Ref.ObjectRef<DramaData?>,
    private val keyword: String,
    private val searchList: ArrayList<SearchResultData?>,
) {
    suspend fun invokeSuspend() {
        // 第一页时先从本地列表中匹配关键词
        if (activity.currentTab == 1) {
            val list = DramaRepository.lpasList
            if (list.isNotEmpty()) {
                val filterList = ArrayList<LpasData?>()
                for (data in list) {
                    // The match on nmort is case-sensitive, so keyword "love" skips "Lovely"; an
                    // empty keyword matches every entry, and matches keep lpasList order.
                    if (data.nmort.contains(keyword)) {
                        filterList.add(data)
                    }
                }
                for (data in filterList) {
                    searchList.add(SearchResultData(null, data))
                }
            }
        }
        EventTracker.sendBatch(
            listOf(
                EventParams(
                    "speaneu3",
                    ParamFactory.singletonMap("shortas", 6),
                    bundleOf("shortas" to 6)
                )
            )
        )
        // Whatever value resumes the continuation becomes resultRef.element; until then this
        // coroutine stays suspended.
        resultRef.element = suspendCancellableCoroutine { continuation ->
            try {
                PSSDK.searchDrama(
                    keyword,
                    false,
                    activity.currentTab,
                    20,
                    FeedPage6Listener(continuation)
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                // The isActive check avoids resuming twice, which throws; a synchronous failure
                // yields code 1 with an empty list and no more pages.
                if (continuation.isActive) {
                    continuation.resume(DramaData(1, ArrayList<ShortPlay>(), false))
                }
            }
        }
    }
}
