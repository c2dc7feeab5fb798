package app.remoteconfig

import app.events.ConfigSyncJob
import kotlinx.coroutines.CoroutineScope

/** The remote-config fetch BaseApp starts: the server's config over [defaults]' values. */
class RemoteConfigFetchLambda(private val defaults: RemoteConfigDefaults) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConfigSyncJob("remote").invoke(scope)
}
