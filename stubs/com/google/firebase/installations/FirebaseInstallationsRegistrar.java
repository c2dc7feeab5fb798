/* Stand-in for Firebase's Installations registrar (firebase-installations): the service is not rebuilt, so its components are absent (null). */
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
