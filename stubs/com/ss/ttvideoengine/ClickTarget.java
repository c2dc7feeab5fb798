package com.ss.ttvideoengine;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a helper of the closed ad SDK that its build placed here: wraps a JS callback's code and JSON data, Base64-encoded as the bridge passes it. */
public final class ClickTarget {
    private ClickTarget() {
    }

    public static String wrap(int code, String json) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("code", code);
            payload.put("data", json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json));
        } catch (JSONException ignored) {
        }
        return Base64.encodeToString(payload.toString().getBytes(), Base64.NO_WRAP);
    }
}
