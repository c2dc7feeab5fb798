/* Stand-in for Firebase's Sessions registrar (firebase-sessions): the service is not rebuilt, so its components are absent (null). */
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }

    public static Object b(ComponentContainer container) {
        return null;
    }
}
