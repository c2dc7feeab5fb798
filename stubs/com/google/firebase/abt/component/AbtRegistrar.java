/* Stand-in for Firebase's A/B Testing registrar (firebase-abt): the service is not rebuilt, so its components are absent (null). */
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
