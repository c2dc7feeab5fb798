/*
 * Groups a JSON array of offers with a priority, tag and timestamp, all set by the constructor.
 * The getters are private, so other code in this package reads the package-private fields
 * directly.
 */
package com.torvolia.core.common.bidding;

import org.json.JSONArray;

public final class OfferSnapshot {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_READY = 1;
    public static final int STATUS_FAILED = 2;
    long timestamp;
    int priority;
    String tag;
    JSONArray offers;
    public OfferSnapshot(JSONArray offers, int priority, String tag, long timestamp) {
        this.offers = offers;
        this.priority = priority;
        this.tag = tag;
        this.timestamp = timestamp;
    }

    private int getPriority() {
        return priority;
    }

    private String getTag() {
        return tag;
    }

    private JSONArray getOffers() {
        return offers;
    }

    private long getTimestamp() {
        return timestamp;
    }
}
