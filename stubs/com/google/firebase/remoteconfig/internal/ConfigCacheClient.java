/* Stand-in for Firebase Remote Config's cache client (firebase-config): the container in memory, and the executor (a) its work runs on. */
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class ConfigCacheClient {
    public final Executor a;
    public volatile ConfigContainer cached;

    public ConfigCacheClient(Executor executor) {
        this.a = executor;
    }
}
