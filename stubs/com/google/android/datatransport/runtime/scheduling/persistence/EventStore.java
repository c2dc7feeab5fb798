/* Stand-in for Google's data transport event store (transport-runtime): cleans up old events, lists the contexts with pending events. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    int cleanUp();

    Iterable<TransportContext> loadActiveContexts();
}
