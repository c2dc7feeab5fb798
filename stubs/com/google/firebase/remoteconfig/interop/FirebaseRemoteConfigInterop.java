/* Stand-in for Firebase Remote Config's interop API (firebase-config-interop): registers a rollouts subscriber. */
package com.google.firebase.remoteconfig.interop;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public interface FirebaseRemoteConfigInterop {
    void a(RolloutsStateSubscriber subscriber);
}
