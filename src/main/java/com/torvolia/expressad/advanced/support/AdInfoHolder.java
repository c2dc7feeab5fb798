package com.torvolia.expressad.advanced.support;

import android.content.Context;

import org.json.JSONObject;

public final class AdInfoHolder extends BaseInfo {
    public AdInfoHolder(Context context) {
        super(context);
    }

    // Returns the JSON object built by the base class
    private JSONObject getJson() {
        return buildJson();
    }
}
