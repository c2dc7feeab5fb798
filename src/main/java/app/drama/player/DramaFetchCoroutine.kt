/*
 * Loads one page of dramas for the given fragment and stores the result in a shared holder,
 * picking a category query, a popular list or a newest list from the fragment's sort id. Before
 * each request it sends a tracking event whose "shortas" value tells the three branches apart,
 * then suspends until the matching listener is handed the continuation. If starting a request
 * throws, the coroutine resumes with a DramaData built around an empty list instead of failing.
 */
package app.drama.player

import androidx.core.os.bundleOf
import ads.core.ParamFactory
import app.drama.FeedPage3Listener
import app.drama.FeedPage4Listener
import app.drama.FeedPage5Listener
import app.events.EventParams
import app.events.EventTracker
import com.bytedance.sdk.shortplay.api.PSSDK
import com.sysaro.rapid.drama.show.data.DramaData
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 根据 sortId 调用对应漫剧 API，将得到的 DramaData 写入 holder。
 * sortId == -2 → 热门 (requestPopularDrama)
 * sortId == -1 → 最新 (requestNewDrama)
 * 其他值 → 按分类查询 (requestFeedListByCategoryIds)
 */
suspend fun fetchDramaInto(source: SortedPlayFragment, holder: Ref.ObjectRef<DramaData?>) {
    // Both values are read once into locals, so whichever branch runs uses the sort id and page
    // seen at entry.
    val sortId = source.sortId
    val pageIndex = source.page
    // The holder is written only after the chosen suspension resumes, with either the listener's
    // result or the fallback.
    holder.element = when {
        // Any id other than the two negative sentinels is treated as a category id; for example,
        // sortId 7 with page 2 asks for category 7, page 2, 20 items.
        sortId != -2L && sortId != -1L -> {
            EventTracker.sendBatch(arrayListOf(EventParams("speaneu3", ParamFactory.singletonMap("shortas", 3), bundleOf("shortas" to 3))))
            suspendCancellableCoroutine { cont ->
                try {
                    PSSDK.requestFeedListByCategoryIds(
                        arrayListOf(sortId), null, pageIndex, 20,
                        FeedPage3Listener(cont)
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // The isActive check skips resuming a continuation that is already cancelled
                    // or resumed, because resuming twice throws IllegalStateException.
                    if (cont.isActive) cont.resume(DramaData(1, ArrayList(), false))
                }
            }
        }

        sortId == -2L -> {
            // shortas 4 marks the popular branch, while 3 marks the category branch and 5 marks
            // the newest branch.
            EventTracker.sendBatch(arrayListOf(EventParams("speaneu3", ParamFactory.singletonMap("shortas", 4), bundleOf("shortas" to 4))))
            suspendCancellableCoroutine { cont ->
                try {
                    PSSDK.requestPopularDrama(pageIndex, 20,
                        FeedPage4Listener(cont)
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    if (cont.isActive) cont.resume(DramaData(1, ArrayList(), false))
                }
            }
        }

        else -> {
            // This branch is reached only when sortId is exactly -1.
            EventTracker.sendBatch(arrayListOf(EventParams("speaneu3", ParamFactory.singletonMap("shortas", 5), bundleOf("shortas" to 5))))
            suspendCancellableCoroutine { cont ->
                try {
                    PSSDK.requestNewDrama(pageIndex, 20,
                        FeedPage5Listener(cont))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    if (cont.isActive) cont.resume(DramaData(1, ArrayList(), false))
                }
            }
        }
    }
}
