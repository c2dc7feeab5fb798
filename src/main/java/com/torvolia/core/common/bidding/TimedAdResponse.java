/*
 * Wraps an ad unit with an SDK timestamp and a unit type, and serializes it by adding "sdk_time"
 * to the unit's own JSON.
 */
package com.torvolia.core.common.bidding;

import org.json.JSONObject;

public final class TimedAdResponse extends JsonConvertible {
    public AdUnit adUnit;
    public long sdkTime;
    public int unitType;

    @Override
    public final JSONObject toJson() {
        // The ad unit must be set before calling. A null result from the unit is returned as is,
        // with no timestamp added.
        JSONObject payload = adUnit.toJson(unitType);
        if (payload != null) {
            try {
                payload.put("sdk_time", sdkTime);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return payload;
    }
}
