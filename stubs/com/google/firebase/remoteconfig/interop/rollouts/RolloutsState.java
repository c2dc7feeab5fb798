package com.google.firebase.remoteconfig.interop.rollouts;

/**
 * Stand-in for Firebase Remote Config's rollouts state (firebase-config-interop is served only
 * from Google's Maven repository).
 */
public class RolloutsState {
}
