/* Stand-in for the closed ad SDK's per-key daily counter (com.torvolia.core.common.cache2): requests (type 6) and impressions (type 4) per offer. */
package com.torvolia.core.common.cache2;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Counter {
    public final Map<String, Integer> requests = new HashMap<>();
    public final Map<String, Integer> impressions = new HashMap<>();
    public JSONObject config;

    public void restore(CountRecord record) {
        if (record.getType() == 6) addRequest(record.getOfferId());
        else if (record.getType() == 4) addImpression(record.getOfferId());
    }

    public void addRequest(String offerId) {
        requests.merge(String.valueOf(offerId), 1, Integer::sum);
    }

    public void addImpression(String offerId) {
        impressions.merge(String.valueOf(offerId), 1, Integer::sum);
    }

    public void applyJson(JSONObject json) {
        this.config = json;
    }
}
