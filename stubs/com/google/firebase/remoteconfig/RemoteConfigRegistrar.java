/* Stand-in for Firebase Remote Config's registrar (firebase-config): its component, one config per namespace. */
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class RemoteConfigRegistrar {
    public static RemoteConfigComponent a(Qualified<?> qualified, ComponentContainer container) {
        return new RemoteConfigComponent();
    }
}
