/* Stand-in for Google's data transport schedule callback (transport-api): told when an event is scheduled, or why not. */
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
