package com.torvolia.expressad.foundation.setup;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in (closed ad SDK): device facts reported with ad requests, as JSON. */
public class BaseDeviceInfo {
    private final Context context;

    public BaseDeviceInfo(Context context) {
        this.context = context;
    }

    public JSONObject getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            if (context != null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                json.put("screen_size", metrics.widthPixels + "x" + metrics.heightPixels);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
