/* Stand-in for the closed ad SDK's load counter entry (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class CounterEntry {
    public int number;
    public long time = System.currentTimeMillis();

    public long getTime() {
        return time;
    }
}
