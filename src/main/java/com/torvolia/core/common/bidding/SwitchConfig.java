/*
 * Holds five integer switches. The constructor is private, so instances come only from
 * createDefault or fromJson.
 */
package com.torvolia.core.common.bidding;

import org.json.JSONObject;

public final class SwitchConfig {
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    public int bidEnabled = VALUE_1;

    public int reqSucceeded = VALUE_1;

    public int reqFailed = VALUE_1;

    public int gAdEnabled = VALUE_1;

    public int ipAntiFraud = VALUE_1;

    private SwitchConfig() {
    }

    public static SwitchConfig createDefault() {

        SwitchConfig switchConfig = new SwitchConfig();
        // These defaults differ from the fallback in fromJson: four switches get VALUE_3 here,
        // while ipAntiFraud stays VALUE_1.
        switchConfig.bidEnabled = VALUE_3;
        switchConfig.reqSucceeded = VALUE_3;
        switchConfig.reqFailed = VALUE_3;
        switchConfig.gAdEnabled = VALUE_3;
        switchConfig.ipAntiFraud = VALUE_1;

        return switchConfig;
    }

    public static SwitchConfig fromJson(String json) {
        SwitchConfig switchConfig = new SwitchConfig();

        try {
            // Each missing key falls back to VALUE_1, and any other int is stored as it is. If the
            // text is not valid JSON, the throw is caught before any assignment, so every switch
            // keeps its initializer VALUE_1 rather than createDefault's VALUE_3.
            JSONObject jsonObject = new JSONObject(json);

            switchConfig.bidEnabled = jsonObject.optInt("b_e", VALUE_1);
            switchConfig.reqSucceeded = jsonObject.optInt("r_s", VALUE_1);
            switchConfig.reqFailed = jsonObject.optInt("r_f", VALUE_1);
            switchConfig.gAdEnabled = jsonObject.optInt("g_ad", VALUE_1);
            switchConfig.ipAntiFraud = jsonObject.optInt("ip_af", VALUE_1);

        } catch (Throwable e) {
        }

        return switchConfig;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
