/* Stand-in for the closed ad SDK's cache reporter (com.torvolia.core.common.report): reports go to the closed service; dropped. */
package com.torvolia.core.common.report;

public final class CacheReporter {
    public static void report(String placementId, String type, String key, String newValue, String oldValue) {
    }
}
