package com.torvolia.expressad.videocommon.setting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK): holds the video settings the service sent; defaults stand in until then. */
public final class SettingManager {
    private static final SettingManager INSTANCE = new SettingManager();
    private static Settings defaultSettings;
    private Settings settings;
    private final Map<String, UnitSetting> unitSettings = new ConcurrentHashMap<>();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public static synchronized Settings createDefaultSettings() {
        if (defaultSettings == null) {
            defaultSettings = new Settings();
        }
        return defaultSettings;
    }

    public Settings getSettings() {
        return settings;
    }

    public Settings getDefaultSettings() {
        return createDefaultSettings();
    }

    public UnitSetting getSetting(String appId, String unitId) {
        return unitSettings.get(appId + "_" + unitId);
    }

    public UnitSetting getUnitSetting(String appId, String unitId) {
        return getSetting(appId, unitId);
    }

    /** The unit's setting, or a default one (reward unit setting when asked) kept for later calls. */
    public UnitSetting loadUnitSetting(String appId, String unitId, boolean reward) {
        UnitSetting setting = getSetting(appId, unitId);
        if (setting == null) {
            setting = reward ? new RewardUnitSetting() : new UnitSetting();
            unitSettings.put(appId + "_" + unitId, setting);
        }
        return setting;
    }
}
