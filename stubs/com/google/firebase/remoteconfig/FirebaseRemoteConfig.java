/* Stand-in for Firebase Remote Config (firebase-config), a type only. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
}
