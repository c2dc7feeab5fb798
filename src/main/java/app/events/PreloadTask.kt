package app.events

import kotlinx.coroutines.CoroutineScope

/** The startup config fetch, launched by BaseApp on NoticeConfigLoader's scope. */
class PreloadTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConfigSyncJob("preload").invoke(scope)
}
