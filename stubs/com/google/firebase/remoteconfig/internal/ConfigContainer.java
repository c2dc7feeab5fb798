/* Stand-in for Firebase Remote Config's config container (firebase-config): the saved JSON, and its fetch time (c). */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject json;
    public final Long c;

    private ConfigContainer(JSONObject json) {
        this.json = json;
        this.c = json.optLong("fetch_time", 0L);
    }

    public static ConfigContainer copyOf(JSONObject json) {
        return new ConfigContainer(json);
    }
}
