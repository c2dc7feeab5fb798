/* Stand-in for Firebase's app lifecycle listener (firebase-common), a type only. */
package com.google.firebase;

public interface FirebaseAppLifecycleListener {
}
