/* Stand-in for Firebase Installations' auth token (firebase-installations-interop). */
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
