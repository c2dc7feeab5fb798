/* Stand-in for Google's data transport context (transport-runtime): the name of the backend its events go to. */
package com.google.android.datatransport.runtime;

public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
