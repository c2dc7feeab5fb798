/* Stand-in for Firebase Remote Config's cache write (firebase-config, merged lambda): kind 1 keeps the container in the cache client and hands it on. */
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import java.util.concurrent.Callable;

public final class a_2 implements Callable<ConfigContainer> {
    public final int kind;
    public final ConfigCacheClient client;
    public final ConfigContainer container;

    public a_2(int kind, ConfigCacheClient client, ConfigContainer container) {
        this.kind = kind;
        this.client = client;
        this.container = container;
    }

    @Override
    public ConfigContainer call() {
        client.cached = container;
        return container;
    }
}
