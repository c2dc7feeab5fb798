package app.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** After the content SDK's init (PlayerCallback): the LP dramas the notices and history draw on. */
class LoadHistoryTask(arity: Int, completion: Continuation<Unit>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DramaRepository.instance.fetchDramaData()
    }
}
