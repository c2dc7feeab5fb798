/*
 * Decides whether cached ad units are still fresh, and holds a lazily created singleton whose
 * construction starts the shared TaskScheduler. Both static checks read the global cache time from
 * SettingManager, using 0 when no settings exist. They measure a unit's age as the current clock
 * minus its timestamp, in milliseconds. isExpired judges one unit and filterUnexpired keeps the
 * fresh units of a list, both by the same rule.
 */
package com.torvolia.expressad.videocommon.cache;

import android.text.TextUtils;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.setting.SettingManager;
import com.torvolia.expressad.videocommon.setting.Settings;

import java.util.ArrayList;
import java.util.List;

public class CampaignCache {
    private static final String TAG = "com.torvolia.expressad.videocommon.o.o";
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CampaignCache instance;

    /**
     * A failing scheduler init is only printed, and the instance is still created.
     */
    private CampaignCache() {
        try {
            TaskScheduler.getInstance().init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static CampaignCache getInstance() {
        if (instance == null) {
            synchronized (CampaignCache.class) {
                if (instance == null) {
                    instance = new CampaignCache();

                }
            }
        }

        return instance;
    }

    private static void checkIds(String appId, String unitId) {
        if (TextUtils.isEmpty(appId)) {
        }

        if (TextUtils.isEmpty(unitId)) {
        }

    }

    /**
     * Returns true when the unit is null or stale, or when reading settings or the unit throws, so
     * any doubt counts as stale.
     */
    public static boolean isExpired(AdUnitInfo unit) {
        try {
            Settings settings = SettingManager.getInstance().getSettings();
            long cacheTime = 0L;
            if (settings != null) {
                cacheTime = settings.getCacheTime();
            }

            long curTime = System.currentTimeMillis();
            if (unit != null) {
                long unitCacheTime = unit.getCacheTtl() * 1000L;
                long unitOffer = unit.getTimestamp();

                long timeDis = curTime - unitOffer;
                // A positive per-unit TTL wins over the global time. A TTL of 30 gives 30000 ms,
                // so a unit stamped 40000 ms ago is expired. With a TTL of 0 or less, the global
                // cache time is compared against the age instead.
                if (unitCacheTime > 0L && unitCacheTime < timeDis || unitCacheTime <= 0L && cacheTime < timeDis) {
                    return true;
                }
                return false;
            }

            // a missing unit counts as expired
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Returns null for a null or empty list, and null entries are dropped. On an exception, the
     * list built so far is returned, or null if none was started.
     */
    public static List<AdUnitInfo> filterUnexpired(List<AdUnitInfo> unitList) {
        ArrayList<AdUnitInfo> allData = null;

        if (unitList != null) {
            try {
                Settings settings = SettingManager.getInstance().getSettings();
                long cacheTime = 0L;
                if (settings != null) {
                    cacheTime = settings.getCacheTime();
                }

                long curTime = System.currentTimeMillis();
                if (unitList.size() > 0) {
                    allData = new ArrayList();
                    for (AdUnitInfo unit : unitList) {
                        if (unit != null) {
                            long unitCacheTime = unit.getCacheTtl() * 1000L;
                            long unitOffer = unit.getTimestamp();
                            long timeDis = curTime - unitOffer;
                            if (unitCacheTime > 0L && unitCacheTime < timeDis || unitCacheTime <= 0L && cacheTime < timeDis) {
                            } else {
                                allData.add(unit);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return allData;
    }
}
