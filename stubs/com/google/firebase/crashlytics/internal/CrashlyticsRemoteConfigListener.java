/* Stand-in for Crashlytics' remote config listener (firebase-crashlytics): takes rollout states from Remote Config. */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public interface CrashlyticsRemoteConfigListener extends RolloutsStateSubscriber {
}
