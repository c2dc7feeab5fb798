/* Stand-in for Firebase's component factory (firebase-components): makes a component from the container. */
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
