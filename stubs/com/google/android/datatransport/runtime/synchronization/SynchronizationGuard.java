/* Stand-in for Google's data transport synchronization guard (transport-runtime): runs a section under its lock. */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
