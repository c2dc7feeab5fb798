/*
 * Keeps per-key show counters for the current day and hour and decides whether a placement or an
 * offer has reached its daily or hourly cap. Each check first asks FrequencyDatabase and returns
 * its result if it is not RESULT_PASS. It then adds FrequencyDatabase's running totals for the
 * current period to the in-memory counters and compares the sums with the limits, where -1 means
 * no limit. Counters live in a ConcurrentHashMap, are loaded lazily from CounterStorage and are
 * reset when the formatted day or hour key changes, and the instance is a process-wide singleton
 * built from the first Context passed in.
 */
package com.torvolia.core.frequency;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.core.cache.PlacementStrategy;
import com.torvolia.core.common.LockProvider;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdSourceData;
import com.torvolia.core.common.bidding.FrequencyRecord;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.storage.CounterStorage;
import com.torvolia.core.common.storage.PrefsSource;
import com.torvolia.core.common.support.threading.ThreadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class FrequencyStore {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile FrequencyStore instance;
    private final String tag = getClass().getSimpleName();
    Context context;
    /**
     * One FrequencyRecord per key, filled by getOrCreateCounter and never removed in this class.
     */
    ConcurrentHashMap<String, FrequencyRecord> counters;
    /**
     * These formatters produce the day and hour period keys; SimpleDateFormat is not thread-safe,
     * so all formatting goes through formatDate, which locks on the formatter.
     */
    SimpleDateFormat dayFormat;
    SimpleDateFormat hourFormat;
    CounterStorage store;

    private FrequencyStore(Context context) {
        this.store = CounterStorage.create(PrefsSource.forContext(context));
        this.counters = new ConcurrentHashMap(3);
        this.context = context;
        this.dayFormat = new SimpleDateFormat("yyyyMMdd");
        this.hourFormat = new SimpleDateFormat("yyyyMMddHH");
    }

    /**
     * Only the Context given on the first call is kept; later calls return the same instance
     * whatever their argument.
     */
    public static FrequencyStore getInstance(Context context) {
        if (instance == null) {
            synchronized (FrequencyStore.class) {
                if (instance == null) {
                    instance = new FrequencyStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Forwards a show to FrequencyDatabase tagged with the source's format type; the three strings
     * pass through unchanged.
     */
    public static void recordShow(AdSourceData adSourceData, String str, String str2, String str3) {
        int formatType = adSourceData.getFormatType();
        FrequencyDatabase.getInstance(TaskScheduler.getInstance().getContext()).addShow(formatType, str, str2, str3);
    }

    /**
     * Returns the database's result if it is not RESULT_PASS. Returns RESULT_PASS when there is no
     * strategy, capping is bypassed or both caps are -1, and returns 2 when either limit is
     * reached.
     */
    public final int checkAdCap(PlacementStrategy placementStrategy, String str) {
        if (placementStrategy == null) {
            return FrequencyDatabase.RESULT_PASS;
        }
        int queryCapCount = FrequencyDatabase.getInstance(TaskScheduler.getInstance().getContext()).queryCapCount(str, String.valueOf(placementStrategy.getSourceId()), placementStrategy.getDayCap(), placementStrategy.getHourCap());
        if (queryCapCount != FrequencyDatabase.RESULT_PASS) {
            return queryCapCount;
        }
        // With -1 on both caps there is no limit, so the in-memory counters are not touched at
        // all.
        if (TaskScheduler.getInstance().isBypassed() || placementStrategy.getDayCap() == -1 && placementStrategy.getHourCap() == -1) {
            return FrequencyDatabase.RESULT_PASS;
        }
        // The strategy's source id is passed as the record type, which is used only if a new
        // record has to be created.
        FrequencyRecord record = getOrCreateCounter(str, placementStrategy.getSourceId());
        int dayCount = record != null ? record.dayCount : 0;
        int hourCount = record != null ? record.hourCount : 0;
        Date date = new Date();
        int parseInt = Integer.parseInt(FrequencyDatabase.dayOf(date));
        int parseInt2 = Integer.parseInt(FrequencyDatabase.hourOf(date));
        // FrequencyDatabase keeps totals keyed day_<day>_<key> and hour_<hour>_<key>, and these
        // are added on top of the local counts; a missing entry adds nothing.
        ConcurrentHashMap concurrentHashMap = FrequencyDatabase.getInstance(TaskScheduler.getInstance().getContext()).adTotals;
        if (!(concurrentHashMap == null || concurrentHashMap.isEmpty())) {
            Long l = (Long) concurrentHashMap.get("day_" + parseInt + "_" + str);
            if (l != null) {
                dayCount += l.intValue();
            }
            Long l2 = (Long) concurrentHashMap.get("hour_" + parseInt2 + "_" + str);
            if (l2 != null) {
                hourCount += l2.intValue();
            }
        }
        // Example: a day cap of 5 with a local day count of 3 and a day total of 2 gives 5, which
        // is not below 5, so 2 is returned even when the hour cap is -1.
        if ((placementStrategy.getDayCap() == -1 || dayCount < placementStrategy.getDayCap()) && (placementStrategy.getHourCap() == -1 || hourCount < placementStrategy.getHourCap())) {
            return FrequencyDatabase.RESULT_PASS;
        }
        return 2;
    }

    /**
     * Same flow as checkAdCap, but per offer. The offer's view count acts as the daily limit and
     * its source order as the hourly limit. Counts come from the snapshot for the offer's request
     * id, and the totals come from placementTotals.
     */
    public final int checkDailyCap(String str, AdOffer2 adOffer2, int i) {
        int sourceKind = adOffer2.getSourceKind();
        String requestId = adOffer2.getRequestId();
        FrequencyDatabase instance = FrequencyDatabase.getInstance(TaskScheduler.getInstance().getContext());
        String valueOf = String.valueOf(sourceKind);
        String valueOf2 = String.valueOf(i);
        long viewCount = adOffer2.getViewCount();
        long sourceOrder = adOffer2.getSourceOrder();
        adOffer2.getLoadTime();
        int queryCapCount = instance.queryCapCount(valueOf, requestId, valueOf2, viewCount, sourceOrder);
        if (queryCapCount != FrequencyDatabase.RESULT_PASS) {
            return queryCapCount;
        }
        // In bypass mode the whole cap check is skipped and RESULT_PASS is returned at the end.
        if (!TaskScheduler.getInstance().isBypassed()) {
            if (adOffer2.getSourceOrder() == -1) {
                if (adOffer2.getViewCount() == -1) {
                    return FrequencyDatabase.RESULT_PASS;
                }
            }
            FrequencyRecord.Snapshot placementCounter = getPlacementCounter(str, adOffer2.getRequestId(), i);
            // With no counter yet for this key or request id, nothing has been counted, so the
            // offer passes.
            if (placementCounter == null) {
                return FrequencyDatabase.RESULT_PASS;
            }
            int dayCount = placementCounter.dayCount;
            int hourCount = placementCounter.hourCount;
            Date date = new Date();
            int parseInt = Integer.parseInt(FrequencyDatabase.dayOf(date));
            int parseInt2 = Integer.parseInt(FrequencyDatabase.hourOf(date));
            ConcurrentHashMap concurrentHashMap = FrequencyDatabase.getInstance(TaskScheduler.getInstance().getContext()).placementTotals;
            if (!(concurrentHashMap == null || concurrentHashMap.isEmpty())) {
                Long l = (Long) concurrentHashMap.get("day_" + parseInt + "_" + requestId);
                if (l != null) {
                    dayCount += l.intValue();
                }
                Long l2 = (Long) concurrentHashMap.get("hour_" + parseInt2 + "_" + requestId);
                if (l2 != null) {
                    hourCount += l2.intValue();
                }
            }
            // Example: a source order of 2 with an hour count of 2 fails the first test and falls
            // through to return 2.
            if (adOffer2.getSourceOrder() == -1 || hourCount < adOffer2.getSourceOrder()) {
                if (adOffer2.getViewCount() == -1 || dayCount < adOffer2.getViewCount()) {
                    return FrequencyDatabase.RESULT_PASS;
                }
            }
            return 2;
        }
        return FrequencyDatabase.RESULT_PASS;
    }

    /**
     * Returns the snapshot stored for str2 inside the record for str, or null if either is
     * missing. getOrCreateCounter first rolls the record to the current period, then the snapshot
     * is rolled to the record's keys; the snapshot is changed in place.
     */
    public final FrequencyRecord.Snapshot getPlacementCounter(String str, String str2, int i) {
        FrequencyRecord record = getOrCreateCounter(str, i);
        if (record == null) {
            return null;
        }
        FrequencyRecord.Snapshot snapshot = record.findSnapshot(str2);
        if (snapshot == null) {
            return null;
        }
        // bring the snapshot's day and hour counters in line with the record's current period
        if (!TextUtils.equals(snapshot.dayKey, record.dayKey)) {
            snapshot.dayKey = record.dayKey;
            snapshot.dayCount = 0;
            snapshot.hourKey = record.hourKey;
            snapshot.hourCount = 0;
        } else if (!TextUtils.equals(snapshot.hourKey, record.hourKey)) {
            snapshot.hourKey = record.hourKey;
            snapshot.hourCount = 0;
        }
        return snapshot;
    }

    /**
     * Returns the record for str, loading or creating it when absent, with its counters reset if
     * the day or hour has moved on. A cached record is reset without the lock. Loading and
     * insertion happen under the per-key lock from LockProvider, and the map is read again inside
     * that lock, so two threads asking for the same new key share one record.
     */
    public final FrequencyRecord getOrCreateCounter(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String format2 = formatDate(this.dayFormat, currentTimeMillis);
        String format3 = formatDate(this.hourFormat, currentTimeMillis);
        FrequencyRecord frequencyRecord = (FrequencyRecord) this.counters.get(str);
        // reset the counters when the day or the hour has changed
        if (frequencyRecord != null) {
            if (!TextUtils.equals(frequencyRecord.dayKey, format2)) {
                frequencyRecord.dayCount = 0;
                frequencyRecord.dayKey = format2;
                frequencyRecord.hourCount = 0;
                frequencyRecord.hourKey = format3;
            } else if (!TextUtils.equals(frequencyRecord.hourKey, format3)) {
                frequencyRecord.hourCount = 0;
                frequencyRecord.hourKey = format3;
            }
        }
        synchronized (LockProvider.getInstance().lockFor(str)) {
            if (frequencyRecord == null) {
                frequencyRecord = (FrequencyRecord) this.counters.get(str);
            }
            if (frequencyRecord == null) {
                // Storage is asked first with the current period keys; a fresh record with key and
                // type is built only if storage has nothing.
                frequencyRecord = this.store.loadRecord(str, format2, format3);
                if (frequencyRecord == null) {
                    frequencyRecord = new FrequencyRecord();
                    frequencyRecord.key = str;
                    frequencyRecord.type = i;
                }
                // Period keys are set on both loaded and new records so that the reset check above
                // matches on the next call.
                frequencyRecord.dayKey = format2;
                frequencyRecord.hourKey = format3;
                this.counters.put(str, frequencyRecord);
            }
        }
        return frequencyRecord;
    }

    /**
     * Queues on ThreadManager (argument 2) a task that passes today's day key to the store's
     * purgeBefore; the call itself writes nothing.
     */
    public final void saveCounters() {
        ThreadManager.getInstance().schedule(new Runnable() {
            @Override
            public final void run() {
                FrequencyStore.this.store.purgeBefore(formatDate(FrequencyStore.this.dayFormat, System.currentTimeMillis()));
            }
        }, 2);
    }

    /**
     * Returns the array the store loads for type i and the current day and hour keys, unchanged.
     */
    public final int[] getCounts(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String format = formatDate(this.dayFormat, currentTimeMillis);
        String format2 = formatDate(this.hourFormat, currentTimeMillis);
        int[] loadCounts = this.store.loadCounts(i, format, format2);
        int i2 = loadCounts[0];
        int i3 = loadCounts[1];
        return loadCounts;
    }

    /**
     * Locks on the formatter because SimpleDateFormat keeps mutable state and is not safe for
     * concurrent use.
     */
    private static String formatDate(SimpleDateFormat format, long time) {
        synchronized (format) {
            return format.format(new Date(time));
        }
    }
}
