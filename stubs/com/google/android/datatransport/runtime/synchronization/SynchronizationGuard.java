/* Stand-in for Google's data transport synchronization guard (transport-runtime): a section run under its lock. */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
