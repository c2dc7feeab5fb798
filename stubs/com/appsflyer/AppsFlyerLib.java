/*
 * Stand-in for the AppsFlyer SDK (closed; Central's 6.13.0 lacks the ad-revenue API): no attribution
 * service. start() hands the conversion data it was given (system property "appsflyer.conversion",
 * a JSON object; none means an organic install) to the listener; revenue logs are printed.
 */
package com.appsflyer;

import android.content.Context;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void waitForCustomerUserId(boolean wait) {}

    public void start(Context context) {
        if (listener == null) return;
        Map<String, Object> data = new HashMap<>();
        try {
            JSONObject json = new JSONObject(System.getProperty("appsflyer.conversion", "{\"af_status\":\"Organic\"}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, json.get(key));
            }
        } catch (JSONException e) {
            listener.onConversionDataFail(e.getMessage());
            return;
        }
        listener.onConversionDataSuccess(data);
    }

    public void logAdRevenue(AFAdRevenueData data, Map<String, String> params) {
        System.out.println("[appsflyer] ad revenue " + data + " " + params);
    }
}
