/* Stand-in for the closed ad SDK's ADX payload parser (com.torvolia.core.common.cache2): the ADX payload format belongs to the closed service; nothing parses (null). */
package com.torvolia.core.common.cache2;

import com.torvolia.core.common.bidding.AdEventInfo;

import org.json.JSONObject;

public final class AdResultParser {
    public static AdEventInfo parse(String token, JSONObject json, int adType, boolean keep) {
        return null;
    }
}
