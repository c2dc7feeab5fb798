/* Stand-in for the closed ad SDK's frequency counters of one key (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import java.util.HashMap;
import java.util.Map;

public class FrequencyRecord {
    public String key;
    public int type;
    public String dayKey;
    public String hourKey;
    public int dayCount;
    public int hourCount;
    public final Map<String, Snapshot> snapshots = new HashMap<>();

    public Snapshot findSnapshot(String id) {
        return snapshots.get(id);
    }

    public static class Snapshot {
        public String dayKey;
        public String hourKey;
        public int dayCount;
        public int hourCount;
    }
}
