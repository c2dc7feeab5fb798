/*
 * Groups public mutable flags, a count and two long time values for one load record, with no
 * behavior of its own.
 */
package com.torvolia.core.common.bidding;

public final class LoadRecord {
    public boolean cached;
    public int count;
    public boolean enabled;
    public boolean expired;
    public long startTime;
    public long timestamp;
    public boolean valid;
}
