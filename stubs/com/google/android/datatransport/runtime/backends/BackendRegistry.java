/* Stand-in for Google's data transport backend registry (transport-runtime): a backend by name, or null. */
package com.google.android.datatransport.runtime.backends;

public interface BackendRegistry {
    TransportBackend get(String name);
}
