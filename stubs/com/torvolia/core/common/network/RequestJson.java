/* Stand-in for the closed ad SDK's report frame header (com.torvolia.core.common.network): category and body encoding. */
package com.torvolia.core.common.network;

import org.json.JSONObject;

public final class RequestJson {
    public static JSONObject plain(int category) {
        return header(category, false);
    }

    public static JSONObject compressed(int category) {
        return header(category, true);
    }

    private static JSONObject header(int category, boolean gzip) {
        JSONObject json = new JSONObject();
        try {
            json.put("category", category).put("gzip", gzip);
        } catch (Exception ignored) {
        }
        return json;
    }
}
