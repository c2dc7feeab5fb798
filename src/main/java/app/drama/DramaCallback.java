/*
 * Adapts the feed-list listener to a suspended coroutine. Each outcome first sends one tracking
 * event and then resumes the waiting continuation with either the loaded list or an empty
 * ArrayList, so the caller always gets a list back.
 */
package app.drama;

import androidx.core.os.BundleKt;

import com.bytedance.sdk.shortplay.api.PSSDK;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import app.events.EventParams;
import app.events.EventTracker;

public final class DramaCallback implements PSSDK.FeedListResultListener {
    /**
     * onSuccess resumes this continuation unconditionally, while onFail resumes it only if it is
     * still active.
     */
    public final CancellableContinuationImpl continuation;

    public DramaCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onSuccess(PSSDK.FeedListLoadResult feedListLoadResult) {
        Collection list;
        EventParams[] eventParamsArr = new EventParams[1];
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("shortas", 7);
        pairArr[1] = new Pair("drajoy", 1);
        // The same two key/value pairs are built twice, once as a map and once as a Bundle, so
        // both forms of the event carry identical data.
        EventParams eventParams = new EventParams("speaneu4", MapsKt.mapOf(pairArr), BundleKt.bundleOf((Pair<String, ? extends Object>[]) new Pair[]{new Pair("shortas", 7), new Pair("drajoy", 1)}));
        eventParamsArr[0] = eventParams;
        EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr));
        // A result counts as a success only when the result and its dataList are both non-null and
        // the list is non-empty. A null or empty result resumes the continuation with a new empty
        // list.
        if ((feedListLoadResult == null || (list = feedListLoadResult.dataList) == null || list.isEmpty()) ? false : true) {
            // The list is stored in DramaRepository.dramaList before resuming, so code that runs
            // after the resume already sees the cached list.
            DramaRepository.dramaList = feedListLoadResult.dataList;
            this.continuation.resumeWith(DramaRepository.dramaList);
        } else {
            this.continuation.resumeWith(new ArrayList());
        }
    }

    @Override
    public final void onFail(PSSDK.ErrorInfo errorInfo) {
        EventParams[] eventParamsArr = new EventParams[1];
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("shortas", 7);
        // The event carries the SDK error code, or -1 when errorInfo is null. On success the same
        // key carries 1 instead.
        pairArr[1] = new Pair("drajoy", Integer.valueOf(errorInfo != null ? errorInfo.code : -1));
        EventParams eventParams = new EventParams("speaneu4", MapsKt.mapOf(pairArr), BundleKt.bundleOf((Pair<String, ? extends Object>[]) new Pair[]{new Pair("shortas", 7), new Pair("drajoy", Integer.valueOf(errorInfo != null ? errorInfo.code : -1))}));
        eventParamsArr[0] = eventParams;
        EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr));
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(new ArrayList());
        }
    }
}
