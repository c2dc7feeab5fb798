/*
 * Caches per-placement reward settings and one global SettingsData in static state, backed by
 * SharedPreferences-style stores. Each lookup goes through findSetting, which builds an
 * "appId_placementId" key and reads the in-memory map. Wrappers around it differ on a miss: one
 * returns null, and the others return a fresh empty RewardSetting. Two of them also reset a ready
 * state of 0. Entries reach the map through saveSetting, which persists and parses one string, or
 * through loadCachedSettings, which bulk-loads matching preference keys. Separate helpers keep
 * loose values under an "ivreward_" key prefix.
 */
package com.torvolia.expressad.rewardcache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.constants.RewardConstants;
import com.torvolia.expressad.foundation.storage.prefs.SharedPrefStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置缓存统一入口
 */
public class SettingsCache {

    public static final String SETTING_TYPE = "m";

    public static final int MAX_CACHE_SIZE = 500;

    public static final String PLATFORM_NAME = "torvolia";

    /**
     * Keyed "appId_placementId", for example "A1_P9". It is a plain HashMap with no locking, read
     * by findSetting and filled by saveSetting and loadCachedSettings.
     */
    private static HashMap<String,RewardSetting> settingCache = new HashMap<>();

    /**
     * Stays null until getCurrentSettings builds defaults or setCurrentSettings parses a stored
     * string.
     */
    private static SettingsData currentSettings = null;

    private static volatile SettingsCache instance;



    /**
     * Parses every entry whose key starts with prefix plus "_". Prefix "A1" matches "A1_P9" but
     * not "A10_P9". A non-String value throws on the cast, and the catch ends the loop, so entries
     * parsed before it stay in the cache.
     */
    private static void loadCachedSettings(Context context, String prefix) {
        try {
            SharedPreferences sp = context.getSharedPreferences(
                    "torvolia_expressad", Context.MODE_PRIVATE);
            Map<String, ?> allKeys = sp.getAll();
            for (String k : allKeys.keySet()) {
                if (k.startsWith(prefix + "_")) {
                    Object v = allKeys.get(k);
                    settingCache.put(k, RewardSetting.parse((String) v));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key has no cached entry.
     */
    public static RewardSetting getSetting(String appId, String placementId){
        return findSetting(appId, placementId);
    }

    public static SettingsData getCurrentSettings() {
        // Built lazily on the first call, unless setCurrentSettings has already set a value.
        if(currentSettings == null) {
            currentSettings = SettingsCache.buildDefaultSettings();
        }
        return currentSettings;
    }

    /**
     * 通过id 获取配置信息，状态为0时重置
     */
    public static RewardSetting getSettingWithRefresh(String appId, String placementId){
        RewardSetting setting = findSetting(appId, placementId);
        if(setting != null) {
            // Only state 0 is reset. The object is the cached instance, so the change is seen by
            // later lookups.
            if(setting.getReadyState() == 0) {
                setting.resetReadyState();
            }
        }
        return setting;
    }

    /**
     * Later setters override earlier ones. The threshold ends at 100 and the store key ends at
     * RV_SP_UNIT_ATTEMPT, with a max count of 10.
     */
    public static SettingsData buildDefaultSettings(){
        SettingsData            settingsData = new SettingsData();
        settingsData.resetMode();
        settingsData.resetShowLimit();
        settingsData.resetClickLimit();
        settingsData.resetCloseLimit();
        settingsData.resetPlayLimit();
        settingsData.resetUnitId();

        settingsData.resetPlatform();
        settingsData.setPlatformName(PLATFORM_NAME);
        settingsData.resetMute();
        settingsData.resetOrientation();
        settingsData.resetAutoPlay();
        settingsData.resetSkip();
        settingsData.resetCloseButton();
        settingsData.resetCountdown();
        settingsData.resetPreload();
        settingsData.resetCache();
        settingsData.resetRetry();
        settingsData.resetReport();

        settingsData.resetTimeout();
        settingsData.setStoreKey("");
        settingsData.setThreshold(120);
        settingsData.resetDimension();


        settingsData.resetBase();
        // Replaces the 120 set above, so the returned threshold is 100.
        settingsData.setThreshold(100);

        settingsData.resetAdSource();
        settingsData.setPullTimesKey(RewardConstants.RV_RV_AD_PULLTIMES);
        settingsData.setAdTimeKey(RewardConstants.RV_RV_AD_TIME);
        // Replaces the empty store key set earlier.
        settingsData.setStoreKey(RewardConstants.RV_SP_UNIT_ATTEMPT);
        settingsData.resetCompare();
        settingsData.setAdSourceKey(RewardConstants.RV_AD_SOURCE);
        settingsData.setMaxCount(10);
        return settingsData;
    }

    /**
     * 通过unitId 获取配置，不存在时返回空配置
     */
    public static RewardSetting getSettingOrEmpty(String appId, String placementId){
        RewardSetting setting = findSetting(appId, placementId);
        // Never returns null. The empty fallback is not added to the cache, so each miss creates a
        // new object.
        return setting == null ? new RewardSetting() : setting;
    }

    /**
     * 通过unitId获取配置
     */
    public static RewardSetting getSettingOrEmptyRefreshed(String appId, String placementId){
        // The ready-state reset runs before the empty fallback, so it only touches a cached entry.
        RewardSetting setting = getSettingWithRefresh(appId, placementId);
        return setting == null ? new RewardSetting() : setting;
    }

    public static String getDefaultUnitId(String placementId){
        // Only a null check is made on placementId. Every non-null placement gets the same custom
        // config, and null gives "".
        return placementId == null ? "" : getCurrentSettings().getCustomConfig();
    }



    public static void setIvRewardValue(String key,String value) {
        // Key "x" is stored as "ivreward_x". The same prefix is used by the getter and by remove.
        SharedPrefStore.getInstance().putString("ivreward_"+key, value);
    }

    public static String getIvRewardValue(String key) {
        return SharedPrefStore.getInstance().getString("ivreward_"+key);
    }

    public static void removeIvRewardValue(String key) {
        SharedPrefStore.getInstance().remove("ivreward_"+key);
    }


    public static SettingsCache getInstance() {
        // Double-checked locking on a volatile field. The instance carries no state, because every
        // member is static.
        if (instance == null) {
            synchronized (SettingsCache.class) {
                if (instance == null) {
                    instance = new SettingsCache();
                }
            }
        }
        return instance;
    }

    private SettingsCache() {
    }


    private static void saveSetting(String appId, String placementId, String setting) {
        String key = appId+"_"+placementId;
        // Persists the raw string and caches the parsed object under the same key, so findSetting
        // sees it at once.
        SharedPrefStore.getInstance().putString(key, setting);

        RewardSetting rs = RewardSetting.parse(setting);
        settingCache.put(key, rs);

    }



    private static RewardSetting buildDefaultUnitSetting(String placementId) {
        RewardSetting setting = new RewardSetting();
        int rs = 1;
        // One report switch of 1, and two report times of 8 each. The ready rate is set to 100
        // with zero delay.
        List<Integer> reportSwitch = new ArrayList<Integer>();
        reportSwitch.add(rs);
        int rt = 8;
        List<Integer> reportTime = new ArrayList<Integer>();
        reportTime.add(rt);
        reportTime.add(rt);
        setting.resetPlayTimes();
        setting.resetShowTimes();
        setting.setPlacementId(placementId);
        setting.setReportSwitches(reportSwitch);
        setting.setReportTimes(reportTime);
        setting.resetMute();
        setting.resetSkip();
        setting.resetCloseButton();
        setting.resetAutoPlay();
        setting.resetOrientation();
        setting.resetCountdown();
        setting.resetReadyState();
        setting.setReadyRate(100);
        setting.setDelay(0);
        setting.resetRetry();
        setting.resetReport();
        setting.resetTimeout();
        setting.resetCache();
        setting.resetPreload();
        return setting;
    }


    private static RewardSetting findSetting(String appId, String placementId) {
        RewardSetting r = null;
        // appId 为空时使用当前应用的 key
        if(TextUtils.isEmpty(appId)) {
            appId = AppContextHolder.getInstance().getAppKey();
        }
        // String concatenation turns a null placementId into "null". With an empty appId, app key
        // "K" and placement "P", the key is "K_P".
        String key = appId+"_"+placementId;

        if(settingCache.containsKey(key)) {
            r = settingCache.get(key);
        }
        return r;
    }


    private static void setCurrentSettings(String campignId, String settingsString) {
        // The raw string is stored under the campaign id key. If parsing yields null,
        // currentSettings becomes null, and the next getCurrentSettings call rebuilds the
        // defaults.
        SharedPrefStore.getInstance().putString(campignId, settingsString);
        SettingsCache.currentSettings = SettingsData.parse(settingsString);
        if(currentSettings != null) {
            currentSettings.prepare();
        }
    }

}
