package com.torvolia.expressad.videocommon.setting;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (closed ad SDK): app-wide video settings from the ad service (cache times in ms/s, rewards by id). */
public class Settings {
    protected long cacheTime = 3600_000L;
    protected long cacheTimeout = 3600L;
    protected long defaultRewardSpace;
    protected Map<String, Object> rewards = new HashMap<>();

    public long getCacheTime() { return cacheTime; }
    public long getCacheTimeout() { return cacheTimeout; }
    public long getDefaultRewardSpace() { return defaultRewardSpace; }
    public Map<String, Object> getRewards() { return rewards; }
}
