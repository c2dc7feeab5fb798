/*
 * Plain holder of millisecond timestamps for the load and show phases; each duration is a
 * difference of two fields, so one read before its end field is set can come out negative.
 */
package com.torvolia.core.common.bidding;

public final class LoadTimings {
    public long endTime;
    public long midTime;
    public long startTime;
    public long showStart;
    public long loadStart;
    public long loadEnd;
    public long showEnd;

    private long getTotalDuration() {
        return endTime - startTime;
    }

    private long getFirstPhaseDuration() {
        return midTime - startTime;
    }

    private long getSecondPhaseDuration() {
        return endTime - midTime;
    }

    public final long getLoadDuration() {
        return loadEnd - loadStart;
    }

    public final long getShowDuration() {
        return showEnd - showStart;
    }
}
