/* Stand-in for Firebase Remote Config's cache update (firebase-config, merged lambda): kind 6 keeps the container in the cache client once it is written, and completes with it. */
package app.tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class SuccessTaskAdapter implements SuccessContinuation<ConfigContainer, ConfigContainer> {
    public final int kind;
    public final ConfigCacheClient client;
    public final ConfigContainer container;

    public SuccessTaskAdapter(int kind, ConfigCacheClient client, ConfigContainer container) {
        this.kind = kind;
        this.client = client;
        this.container = container;
    }

    @Override
    public Task<ConfigContainer> then(ConfigContainer written) {
        client.cached = container;
        return Tasks.forResult(container);
    }
}
