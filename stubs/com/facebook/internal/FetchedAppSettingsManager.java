/* Stand-in for the Facebook SDK's app settings loader (facebook-core): callbacks wait in e; the settings server is not rebuilt, so d() fetches nothing. */
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class FetchedAppSettingsManager {
    public static final ConcurrentLinkedQueue<Object> e = new ConcurrentLinkedQueue<>();

    public static void d() {
    }
}
