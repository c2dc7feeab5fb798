/*
 * Captures one play-end event and turns it into JSON.
 */
package com.torvolia.core.common.bidding;

import org.json.JSONObject;

public final class PlayEndReport {
    String url;
    boolean playEnd;
    int source;
    boolean success;

    private PlayEndReport() {
    }

    /**
     * The only way to build a report; the source is always 1.
     */
    public static PlayEndReport create(boolean playEnd, String url, boolean success) {
        PlayEndReport report = new PlayEndReport();
        report.source = 1;
        report.playEnd = playEnd;
        report.url = url;
        report.success = success;
        return report;
    }

    /**
     * Each boolean becomes 1 for true and 2 for false, e.g. playEnd=false, success=true gives
     * is_playend 2 and status 1. A failing put is swallowed, and whatever was added so far is
     * returned.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            result.put("from", source);
            result.put("is_playend", playEnd ? 1 : 2);
            result.put("url", url);
            result.put("status", success ? 1 : 2);
        } catch (Throwable e) {
        }
        return result;
    }
}
