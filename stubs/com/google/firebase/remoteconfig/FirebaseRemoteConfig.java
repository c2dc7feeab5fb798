/* Stand-in for Firebase Remote Config (firebase-config): its fetched-container cache (e) and the executor activation answers on (c). */
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public final Executor c = Executors.newSingleThreadExecutor();
    public final ConfigCacheClient e = new ConfigCacheClient(c);
}
