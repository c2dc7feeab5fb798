/*
 * Applies count-per-time-window caps to placement loads and to offer events. Each check asks
 * FrequencyDatabase first and returns its result if it is not RESULT_PASS. Otherwise it reads a
 * LoadTimeRecord (a count and the window start time) from an in-memory map, loading it from the
 * torvolia_placement_load shared preferences the first time. It adds a matching FrequencyDatabase
 * counter when both lie in the same window, and reports capped once the sum reaches the limit. The
 * recording methods only forward to FrequencyDatabase.
 */
package com.torvolia.core.frequency;

import ads.core.ParamFactory;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.CounterEntry;
import com.torvolia.core.common.bidding.LoadTimeRecord;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.SharedPrefsHelper;

import java.util.concurrent.ConcurrentHashMap;

public class PlacementFrequency {
    private static volatile PlacementFrequency instance;
    final String tag = "n";
    /**
     * Per-key records for load checks and for offer checks; both are filled lazily from the same
     * preferences file and kept for the singleton's lifetime.
     */
    ConcurrentHashMap<String, LoadTimeRecord> loadCounters;
    ConcurrentHashMap<String, LoadTimeRecord> placementCounters;

    public PlacementFrequency() {
        this.loadCounters = new ConcurrentHashMap();
        this.placementCounters = new ConcurrentHashMap();
    }

    public static PlacementFrequency getInstance() {
        if (instance == null) {
            synchronized (PlacementFrequency.class) {
                if (instance == null) {
                    instance = new PlacementFrequency();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty str2 returns str alone, so checkLoadCap's empty suffix keys by the placement
     * id; otherwise str, an underscore and str2 go to ParamFactory.concat3.
     */
    private static String buildKey(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return str;
        }
        return ParamFactory.concat3(str, "_", str2);
    }

    /**
     * i must be positive but is not otherwise used; j is the window in ms, str the preferences
     * file and str2 the key. If more than j ms have passed since the window started, the window
     * restarts now with a count of 0. The count is then incremented and the record is written back
     * in its string form.
     */
    private static void countHit(Context context, int i, long j, String str, String str2, ConcurrentHashMap<String, LoadTimeRecord> concurrentHashMap) {
        if (i > 0 && j > 0 && concurrentHashMap != null && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str)) {
            LoadTimeRecord loadTimeRecord = (LoadTimeRecord) concurrentHashMap.get(str2);
            if (loadTimeRecord == null) {
                String str3 = "";
                str3 = SharedPrefsHelper.getString(context, str, str2, str3);
                LoadTimeRecord loadTimeRecord2 = new LoadTimeRecord();
                if (!TextUtils.isEmpty(str3)) {
                    loadTimeRecord2.fillFromJson(str3);
                }
                concurrentHashMap.put(str2, loadTimeRecord2);
                loadTimeRecord = loadTimeRecord2;
            }
            if (System.currentTimeMillis() - loadTimeRecord.loadTime > j) {
                loadTimeRecord.loadTime = System.currentTimeMillis();
                loadTimeRecord.number = 0;
            }
            loadTimeRecord.number++;
            loadTimeRecord.toString();
            SharedPrefsHelper.putString(context, str, str2, loadTimeRecord.toString());
        }
    }

    /**
     * Returns true when the count for str2, plus a matching FrequencyDatabase entry under str3, is
     * at least i and the j ms window that began at the record's loadTime is still open. i2 picks
     * placementCounts (0) or adCounts (1). A non-positive i or j, or an empty key or file name,
     * returns false. The record is read here but never changed.
     */
    private static boolean isCapped(Context context, int i, long j, String str, String str2, ConcurrentHashMap<String, LoadTimeRecord> concurrentHashMap, String str3, int i2) {
        boolean z = false;
        if (i > 0 && j > 0 && concurrentHashMap != null && !TextUtils.isEmpty(str2)) {
            if (!TextUtils.isEmpty(str)) {
                LoadTimeRecord loadTimeRecord = (LoadTimeRecord) concurrentHashMap.get(str2);
                if (loadTimeRecord == null) {
                    loadTimeRecord = new LoadTimeRecord();
                    String str4 = "";
                    str4 = SharedPrefsHelper.getString(context, str, str2, str4);
                    if (!TextUtils.isEmpty(str4)) {
                        loadTimeRecord.fillFromJson(str4);
                    }
                    concurrentHashMap.put(str2, loadTimeRecord);
                }
                int number = loadTimeRecord.number;
                long loadTime = loadTimeRecord.loadTime;
                long currentTimeMillis = System.currentTimeMillis();
                // add the database's count when both records fall inside the same time window
                if (i2 == 0) {
                    ConcurrentHashMap<String, CounterEntry> placementCounts = FrequencyDatabase.getInstance(TaskScheduler.getInstance().getContext()).placementCounts;
                    if (placementCounts != null && !TextUtils.isEmpty(str3)) {
                        CounterEntry counterEntry = placementCounts.get(str3);
                        // Example: a limit of 3 and a window of 60000, with a local count of 2
                        // started 10 s ago and a database entry of 1 stamped 20 s ago, gives 3, so
                        // the key is capped.
                        if (counterEntry != null && currentTimeMillis - loadTime <= j && currentTimeMillis - counterEntry.getTime() <= j) {
                            number += counterEntry.number;
                        }
                    }
                } else if (i2 == 1) {
                    ConcurrentHashMap<String, CounterEntry> adCounts = FrequencyDatabase.getInstance(TaskScheduler.getInstance().getContext()).adCounts;
                    if (adCounts != null && !TextUtils.isEmpty(str3)) {
                        CounterEntry counterEntry = adCounts.get(str3);
                        if (counterEntry != null && currentTimeMillis - loadTime <= j && currentTimeMillis - counterEntry.getTime() <= j) {
                            number += counterEntry.number;
                        }
                    }
                }
                // An expired window returns false whatever the count, because this method never
                // resets the record.
                if (number >= i && System.currentTimeMillis() - loadTime <= j) {
                    z = true;
                }
                loadTimeRecord.toString();
            }
        }
        return z;
    }

    /**
     * Forwards to FrequencyDatabase.addHit; the strategy's placement type is the same value that
     * checkLoadCap uses as the count limit.
     */
    public static void recordImpression(Context context, String str, PlacementStrategy placementStrategy) {
        if (context != null && placementStrategy != null && !TextUtils.isEmpty(str)) {
            int placementType = placementStrategy.getPlacementType();
            long timeWindow = placementStrategy.getTimeWindow();
            FrequencyDatabase.getInstance(context).addHit(placementType, timeWindow, str, placementStrategy.getSourceId());
        }
    }

    /**
     * Forwards the offer's sequence, cache create time, source kind, request id and ad type, the
     * same values checkPlacementCap uses as its limit, window and keys.
     */
    public static void recordEvent(Context context, AdOffer2 adOffer2, String str) {
        if (context != null && adOffer2 != null && !TextUtils.isEmpty(str)) {
            FrequencyDatabase.getInstance(context).addEvent(adOffer2.getSequence(), adOffer2.getCacheCreateTime(), adOffer2.getSourceKind(), adOffer2.getRequestId(), String.valueOf(adOffer2.getAdType()));
        }
    }

    /**
     * Returns RESULT_PASS for a null context or an empty id, otherwise the database's result
     * unchanged.
     */
    public static int getCount(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return FrequencyDatabase.RESULT_PASS;
        }
        int queryCount = FrequencyDatabase.getInstance(context).queryCount(str);
        if (queryCount != FrequencyDatabase.RESULT_PASS) {
            return queryCount;
        }
        return FrequencyDatabase.RESULT_PASS;
    }

    /**
     * Returns 8 when capped. The placement type is the limit, the time window is the window, and
     * the placement id serves as both the local key and the placementCounts lookup key.
     */
    public final int checkLoadCap(Context context, String str, PlacementStrategy placementStrategy) {
        if (context == null || placementStrategy == null || TextUtils.isEmpty(str)) {
            return FrequencyDatabase.RESULT_PASS;
        }
        int placementType = placementStrategy.getPlacementType();
        long timeWindow = placementStrategy.getTimeWindow();
        int queryLoadCount = FrequencyDatabase.getInstance(context).queryLoadCount(placementType, timeWindow, str);
        if (queryLoadCount != FrequencyDatabase.RESULT_PASS) {
            return queryLoadCount;
        }
        if (TaskScheduler.getInstance().isBypassed() || !isCapped(context, placementType, timeWindow, "torvolia_placement_load", buildKey(str, ""), this.loadCounters, str, 0)) {
            return FrequencyDatabase.RESULT_PASS;
        }
        return 8;
    }

    /**
     * Returns 18 when capped. The sequence is the limit, the cache create time is the window, the
     * local key is str joined with the request id, and the request id looks up adCounts. i reaches
     * only the database query, as a string.
     */
    public final int checkPlacementCap(Context context, AdOffer2 adOffer2, String str, int i) {
        if (context == null || adOffer2 == null || TextUtils.isEmpty(str)) {
            return FrequencyDatabase.RESULT_PASS;
        }
        int sequence = adOffer2.getSequence();
        long cacheCreateTime = adOffer2.getCacheCreateTime();
        String requestId = adOffer2.getRequestId();
        String buildKey = buildKey(str, requestId);
        int queryEventCount = FrequencyDatabase.getInstance(context).queryEventCount(sequence, cacheCreateTime, adOffer2.getSourceKind(), requestId, String.valueOf(i));
        if (queryEventCount != FrequencyDatabase.RESULT_PASS) {
            return queryEventCount;
        }
        if (TaskScheduler.getInstance().isBypassed() || !isCapped(context, sequence, cacheCreateTime, "torvolia_placement_load", buildKey, this.placementCounters, requestId, 1)) {
            return FrequencyDatabase.RESULT_PASS;
        }
        return 18;
    }
}
