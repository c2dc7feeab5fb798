/* Stand-in for the closed ad SDK's listeners of loaded ads per placement (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListenerHolder {
    public final Map<String, List<AdCacheInfo>> ads = new HashMap<>();

    public void add(String key, List<AdCacheInfo> list) {
        ads.put(key, list);
    }

    /** Reports to the closed service; nothing to do in the stand-in. */
    public void report(String key, String a, String b) {
    }
}
