/*
 * Carries a count and a load time and converts them to and from a two-key JSON string.
 */
package com.torvolia.core.common.bidding;

import org.json.JSONObject;

public final class LoadTimeRecord {
    public int number;
    public long loadTime;

    public final void fillFromJson (String json) {
        // Missing keys read as 0. Unparseable text throws before either assignment, and the
        // exception is swallowed, so both fields keep their old values.
        try {
            JSONObject jsonObject      = new JSONObject(json);
            this.number     = jsonObject.optInt("number");
            this.loadTime=jsonObject.optLong("loadTime");
        } catch (Exception e) {
        }

    }

    @Override
    public final String toString() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("number", number);
            jsonObject.put("loadTime", loadTime);

        } catch (Exception e) {
        }

        return jsonObject.toString();
    }

}
