/*
 * Stand-in for the closed ad SDK's frequency database (com.torvolia.core.frequency.FrequencyDatabase):
 * today's show totals per placement and per ad source (adTotals / placementTotals, keys
 * "day_<yyyyMMdd>_<id>" and "hour_<yyMMddHH>_<id>"), and hit/event counters per id inside their time
 * window (placementCounts / adCounts). Each change is recorded to the frequency log through
 * FrequencyDatabase$1. The SDK-wide rules of the closed service are not had: the query* checks pass.
 * (No anonymous classes here: FrequencyDatabase$1 is a first-commit class of its own.)
 */
package com.torvolia.core.frequency;

import android.content.Context;

import com.torvolia.core.common.bidding.CounterEntry;
import com.torvolia.core.common.storage.KeyValueStorage;
import com.torvolia.core.common.support.threading.ThreadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class FrequencyDatabase {
    public static final int RESULT_PASS = 0;
    private static volatile FrequencyDatabase instance;

    public final ConcurrentHashMap<String, Long> adTotals = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Long> placementTotals = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, CounterEntry> adCounts = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, CounterEntry> placementCounts = new ConcurrentHashMap<>();
    final KeyValueStorage storage;

    FrequencyDatabase(Context context) {
        storage = context == null ? null : new KeyValueStorage(context);
    }

    public static FrequencyDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (FrequencyDatabase.class) {
                if (instance == null) instance = new FrequencyDatabase(context);
            }
        }
        return instance;
    }

    public static String dayOf(Date date) {
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    public static String hourOf(Date date) {
        return new SimpleDateFormat("yyMMddHH").format(date);
    }

    private void record(String key, Object value) {
        ThreadManager.getInstance().schedule(new FrequencyDatabase$1(this, key, String.valueOf(value)), 2);
    }

    private void addTotal(ConcurrentHashMap<String, Long> totals, String id, Date now) {
        String day = "day_" + dayOf(now) + "_" + id;
        String hour = "hour_" + hourOf(now) + "_" + id;
        record(day, totals.merge(day, 1L, Long::sum));
        record(hour, totals.merge(hour, 1L, Long::sum));
    }

    /** One show of the placement and of its ad source. */
    public void addShow(int formatType, String placementId, String sourceId, String showId) {
        Date now = new Date();
        addTotal(adTotals, placementId, now);
        if (sourceId != null) addTotal(placementTotals, sourceId, now);
    }

    private void count(ConcurrentHashMap<String, CounterEntry> counts, long window, String id) {
        CounterEntry entry = counts.get(id);
        if (entry == null || System.currentTimeMillis() - entry.getTime() > window) {
            entry = new CounterEntry();
            counts.put(id, entry);
        }
        entry.number++;
        record("count_" + id, entry.number);
    }

    public void addHit(int placementType, long window, String placementId, int sourceId) {
        count(placementCounts, window, placementId);
    }

    public void addEvent(int sequence, long window, int sourceKind, String requestId, String adType) {
        count(adCounts, window, requestId);
    }

    public int queryCapCount(String placementId, String sourceId, int dayCap, int hourCap) {
        return RESULT_PASS;
    }

    public int queryCapCount(String sourceKind, String requestId, String type, long dayCap, long hourCap) {
        return RESULT_PASS;
    }

    public int queryPacingCount(String placementId, String sourceId, long window) {
        return RESULT_PASS;
    }

    public int queryPacingCount(String sourceKind, String requestId, String adType, long window) {
        return RESULT_PASS;
    }

    public int queryCount(String placementId) {
        return RESULT_PASS;
    }

    public int queryLoadCount(int placementType, long window, String placementId) {
        return RESULT_PASS;
    }

    public int queryEventCount(int sequence, long window, int sourceKind, String requestId, String adType) {
        return RESULT_PASS;
    }
}
