/* Stand-in for Firebase's deferred component (com.google.firebase.inject.Deferred): the handler told when the component's provider is there. */
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
