package app.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** After the content SDK's init (PlayerCallback): the SDK's drama list into DramaRepository. */
class LoadDramaListTask(arity: Int, completion: Continuation<Unit>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DramaRepository.instance.loadDramas()
    }
}
