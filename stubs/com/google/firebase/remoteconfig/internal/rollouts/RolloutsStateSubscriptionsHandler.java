/* Stand-in for Firebase Remote Config's rollouts subscriptions (firebase-config): the state factory (b) and the executor subscribers are told on (c). */
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import java.util.concurrent.Executor;

public class RolloutsStateSubscriptionsHandler {
    public final StateFactory b = new StateFactory();
    public final Executor c;

    public RolloutsStateSubscriptionsHandler(Executor executor) {
        this.c = executor;
    }

    /* Rollouts are not rebuilt: a container gives an empty state. */
    public static final class StateFactory {
        public RolloutsState a(ConfigContainer container) throws FirebaseRemoteConfigException {
            return new RolloutsState();
        }
    }
}
