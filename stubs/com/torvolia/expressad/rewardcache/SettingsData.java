package com.torvolia.expressad.rewardcache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (closed ad SDK): the app-level settings the ad service sends, kept as its JSON
 * object. Each reset puts a key's default; parse and toString carry it to and from storage.
 */
public class SettingsData {
    protected JSONObject json;

    public SettingsData() {
        this(new JSONObject());
    }

    protected SettingsData(JSONObject json) {
        this.json = json;
    }

    /** Null for text that is not a JSON object. */
    public static SettingsData parse(String text) {
        try {
            return new SettingsData(new JSONObject(text));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** Tracking parameters the service asks to add to a click URL; none are configured here. */
    public static String getParams(Context context, String url) {
        return "";
    }

    /** Extra parameters the service asks to add to a tcp click URL; none are configured here. */
    public static String getExtra(Context context, String url) {
        return "";
    }

    protected final void set(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public void prepare() {
    }

    public String getCustomConfig() { return json.optString("custom_config", ""); }
    public long getPlayRewardSpace() { return json.optLong("play_reward_space", 0L); }
    public int getFeedbackSwitch() { return json.optInt("feedback_switch", 1); }
    public boolean isRefererEnabled() { return json.optInt("referer", 1) == 1; }

    public FeedbackConfig getFeedbackConfig() {
        return new FeedbackConfig(json.optJSONObject("feedback"));
    }

    public void resetMode() { set("mode", 0); }
    public void resetShowLimit() { set("show_limit", 0); }
    public void resetClickLimit() { set("click_limit", 0); }
    public void resetCloseLimit() { set("close_limit", 0); }
    public void resetPlayLimit() { set("play_limit", 0); }
    public void resetUnitId() { set("unit_id", ""); }
    public void resetPlatform() { set("platform", ""); }
    public void resetMute() { set("mute", 0); }
    public void resetOrientation() { set("orientation", 0); }
    public void resetAutoPlay() { set("auto_play", 1); }
    public void resetSkip() { set("skip", 0); }
    public void resetCloseButton() { set("close_button", 1); }
    public void resetCountdown() { set("countdown", 5); }
    public void resetPreload() { set("preload", 1); }
    public void resetCache() { set("cache_timeout", 3600L); }
    public void resetRetry() { set("retry", 1); }
    public void resetReport() { set("report", 1); }
    public void resetTimeout() { set("timeout", 30); }
    public void resetDimension() { set("dimension", 0); }
    public void resetBase() { set("base", 0); }
    public void resetAdSource() { set("ad_source", 0); }
    public void resetCompare() { set("compare", 0); }
    public void setPlatformName(String name) { set("platform", name); }
    public void setStoreKey(String key) { set("store_key", key); }
    public void setThreshold(int threshold) { set("threshold", threshold); }
    public void setPullTimesKey(String key) { set("pull_times_key", key); }
    public void setAdTimeKey(String key) { set("ad_time_key", key); }
    public void setAdSourceKey(String key) { set("ad_source_key", key); }
    public void setMaxCount(int count) { set("max_count", count); }

    /** The feedback dialog's texts and options. */
    public static final class FeedbackConfig {
        private final JSONObject json;

        FeedbackConfig(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public String getTitle() { return json.optString("title", "Feedback"); }
        public String getConfirmText() { return json.optString("confirm", "Submit"); }
        public String getCancelText() { return json.optString("cancel", "Cancel"); }

        public JSONArray getOptions() {
            JSONArray options = json.optJSONArray("options");
            return options == null ? new JSONArray() : options;
        }
    }
}
