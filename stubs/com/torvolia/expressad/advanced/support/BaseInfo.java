package com.torvolia.expressad.advanced.support;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in (closed ad SDK): app and system facts of the advanced ad request, as JSON. */
public class BaseInfo {
    private final Context context;

    public BaseInfo(Context context) {
        this.context = context;
    }

    protected JSONObject buildJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("package_name", context == null ? "" : context.getPackageName());
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk_int", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
