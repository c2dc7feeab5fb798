/* Stand-in for Google's data transport uploader (transport-runtime): its client metrics store (i). */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public class Uploader {
    public ClientHealthMetricsStore i;
}
