package com.torvolia.core.common.bidding;

/**
 * Immutable pair of a string value and the millisecond time it was recorded; both are set only by
 * the constructor.
 */
public final class TimedValue {
    private String value;
    private long timeMillis;

    public TimedValue(String value, long timeMillis) {
        this.value = value;
        this.timeMillis = timeMillis;
    }

    public final long getTimeMillis() {
        return timeMillis;
    }

    public final String getValue() {
        return value;
    }
}
