package com.torvolia.expressad.rewardcache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Stand-in (closed ad SDK): one placement's reward-video settings from the ad service, as JSON. */
public class RewardSetting extends SettingsData {
    public RewardSetting() {
    }

    private RewardSetting(JSONObject json) {
        super(json);
    }

    /** Null for text that is not a JSON object. */
    public static RewardSetting parse(String text) {
        try {
            return new RewardSetting(new JSONObject(text));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** A placement's setting before the service has sent one. */
    public static RewardSetting createDefault(String placementId) {
        RewardSetting setting = new RewardSetting();
        setting.setPlacementId(placementId);
        setting.resetReadyState();
        setting.setReadyRate(100);
        setting.resetCache();
        setting.set("download_mode", 3);
        setting.set("cache_mode", 1);
        return setting;
    }

    public static RewardSetting defaultFor(String placementId) {
        return createDefault(placementId);
    }

    public static RewardSetting fallbackFor(String placementId) {
        return createDefault(placementId);
    }

    public int getReadyState() { return json.optInt("ready_state", 0); }
    public int getReadyRate() { return json.optInt("ready_rate", 100); }
    public int getCacheMode() { return json.optInt("cache_mode", 1); }
    public int getDownloadMode() { return json.optInt("download_mode", 3); }
    public long getCacheTimeout() { return json.optLong("cache_timeout", 3600L); }

    public void resetReadyState() { set("ready_state", 1); }
    public void resetPlayTimes() { set("play_times", 0); }
    public void resetShowTimes() { set("show_times", 0); }
    public void setPlacementId(String placementId) { set("placement_id", placementId); }
    public void setReadyRate(int rate) { set("ready_rate", rate); }
    public void setDelay(int delay) { set("delay", delay); }
    public void setReportSwitches(List<Integer> switches) { set("report_switches", new JSONArray(switches)); }
    public void setReportTimes(List<Integer> times) { set("report_times", new JSONArray(times)); }
}
