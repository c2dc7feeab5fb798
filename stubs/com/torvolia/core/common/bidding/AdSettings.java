/* Stand-in for the closed ad SDK's queue settings of a placement (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class AdSettings {
    public int capacity = 2;
    public int sortMode = 1;
    public int limit = 1;
    public long timeWindow;

    public int getCapacity() { return capacity; }
    public int getSortMode() { return sortMode; }
    public int getLimit() { return limit; }
    public long getTimeWindow() { return timeWindow; }
}
