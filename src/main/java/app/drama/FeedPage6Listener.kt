package app.drama

import app.events.EventParams
import app.events.EventTracker
import androidx.core.os.bundleOf
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.data.DramaData
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FeedPage6Listener (
    private val continuation: CancellableContinuation<DramaData>
): PSSDK.FeedListResultListener {
    override fun onSuccess(result: PSSDK.FeedListLoadResult?) {
        EventTracker.sendBatch(
            listOf(
                EventParams(
                    "speaneu4",
                    mapOf(
                        "shortas" to 6,
                        "drajoy" to 1
                    ),
                    bundleOf(
                        "shortas" to 6,
                        "drajoy" to 1
                    )
                )
            )
        )
        if (result != null && result.dataList?.isNotEmpty() == true) {
            continuation.resume(
                DramaData(
                    3,
                    result.dataList,
                    result.hasMore
                )
            )
        } else {
            continuation.resume(
                DramaData(
                    2,
                    ArrayList<ShortPlay>(),
                    result != null && result.hasMore
                )
            )
        }
    }

    override fun onFail(info: PSSDK.ErrorInfo?) {
        EventTracker.sendBatch(
            listOf(
                EventParams(
                    "speaneu4",
                    mapOf(
                        "shortas" to 6,
                        "drajoy" to (info?.code ?: -1)
                    ),
                    bundleOf(
                        "shortas" to 6,
                        "drajoy" to (info?.code ?: -1)
                    )
                )
            )
        )
        if (continuation.isActive) {
            if (info != null && info.code == 10013) {
                continuation.resume(
                    DramaData(
                        2,
                        ArrayList<ShortPlay>(),
                        false
                    )
                )
            } else {
                continuation.resume(
                    DramaData(
                        1,
                        ArrayList<ShortPlay>(),
                        false
                    )
                )
            }
        }
    }
}
