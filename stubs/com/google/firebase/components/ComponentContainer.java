/* Stand-in for Firebase's component container (firebase-components), a type only. */
package com.google.firebase.components;

public interface ComponentContainer {
}
