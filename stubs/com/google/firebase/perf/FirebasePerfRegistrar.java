/* Stand-in for Firebase's Performance Monitoring registrar (firebase-perf): the service is not rebuilt, so its components are absent (null). */
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class FirebasePerfRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }

    public static Object b(Qualified<?> qualified, ComponentContainer container) {
        return null;
    }
}
