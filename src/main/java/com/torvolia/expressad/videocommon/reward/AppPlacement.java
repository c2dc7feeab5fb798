/*
 * Holds an app id and a placement id read from a JSON object by parse, which is the only way to
 * build one because the constructor and accessors are private.
 */
package com.torvolia.expressad.videocommon.reward;

import org.json.JSONObject;

public final class AppPlacement {
    private String appId;
    private String placementId;

    private AppPlacement(String appId, String placementId) {
        this.appId = appId;
        this.placementId = placementId;
    }

    /**
     * Returns null for null input; absent keys become empty strings because optString substitutes
     * an empty value rather than throwing.
     */
    public static AppPlacement parse(JSONObject data) {
        if (data != null) {
            try {

                String appId = data.optString("appId");
                String pid = data.optString("placementId");
                return new AppPlacement(appId, pid);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    private String getAppId() {
        return appId;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    private String getPlacementId() {
        return placementId;
    }

    private void setPlacementId(String placementId) {
        this.placementId = placementId;
    }
}
