/* Stand-in for Google's data transport backend (transport-runtime): decorates an event before it is stored. */
package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

public interface TransportBackend {
    EventInternal decorate(EventInternal event);
}
