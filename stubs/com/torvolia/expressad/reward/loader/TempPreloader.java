package com.torvolia.expressad.reward.loader;

import android.os.Handler;
import android.os.Looper;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in (closed ad SDK): the state of one reward preload, which the loader's callbacks read
 * and update through these accessors.
 */
public class TempPreloader {
    private static final Map<String, List<AdUnitInfo>> CACHED_UNITS = new ConcurrentHashMap<>();
    public volatile boolean failureNotified;
    public volatile boolean successNotified;
    public volatile boolean resourcesLoaded;
    public volatile boolean tplDownloaded;
    public volatile boolean runScheduled;
    public final Object scheduleLock = new Object();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private final String tplUnitId;
    private final LoadListener listener;
    private final CopyOnWriteArrayList<AdUnitInfo> resourceList = new CopyOnWriteArrayList<>();
    private final List<AdUnitInfo> tempList = new ArrayList<>();
    private final List<AdUnitInfo> tempUnits = new ArrayList<>();
    private final boolean temp;
    private final boolean offline;
    private final int retryCount;
    private final long timeout;

    public TempPreloader(String unitId, String tplUnitId, LoadListener listener, boolean temp, boolean offline,
                         int retryCount, long timeout) {
        this.unitId = unitId;
        this.tplUnitId = tplUnitId;
        this.listener = listener;
        this.temp = temp;
        this.offline = offline;
        this.retryCount = retryCount;
        this.timeout = timeout;
    }

    /** Ready when the list holds at least count units and none is missing. */
    public boolean checkReady(List<AdUnitInfo> units, boolean preload, int count) {
        return units != null && units.size() >= count && !units.contains(null);
    }

    public static Handler getHandler(TempPreloader p) { return p.handler; }
    public static LoadListener getListener(TempPreloader p) { return p.listener; }
    public static String getUnitId(TempPreloader p) { return p.unitId; }
    public static String getTplUnitId(TempPreloader p) { return p.tplUnitId; }
    public static CopyOnWriteArrayList<AdUnitInfo> getResourceList(TempPreloader p) { return p.resourceList; }
    public static List<AdUnitInfo> getTempList(TempPreloader p) { return p.tempList; }
    public static List<AdUnitInfo> getTempUnits(TempPreloader p) { return p.tempUnits; }
    public static boolean isTemp(TempPreloader p) { return p.temp; }
    public static boolean isOffline(TempPreloader p) { return p.offline; }
    public static int getRetryCount(TempPreloader p) { return p.retryCount; }
    public static long getTimeout(TempPreloader p) { return p.timeout; }

    /** Clears the per-load flags; returns whether a run had been scheduled. */
    public static boolean resetState(TempPreloader p) {
        boolean scheduled = p.runScheduled;
        p.runScheduled = false;
        p.tplDownloaded = false;
        return scheduled;
    }

    public static void addToCache(TempPreloader p, List<AdUnitInfo> units) {
        p.tempUnits.addAll(units);
    }

    /** Keeps the loaded units of a unit id for later shows. */
    public static void cacheUnits(String unitId, List<AdUnitInfo> units) {
        if (unitId != null && units != null) {
            CACHED_UNITS.put(unitId, new ArrayList<>(units));
        }
    }
}
