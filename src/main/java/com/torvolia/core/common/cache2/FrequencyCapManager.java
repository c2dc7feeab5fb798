/*
 * Keeps per-key daily counts of requests and impressions in an in-memory map backed by persisted
 * count records. At construction, a background task removes expired records and rebuilds the
 * counters from the database while holding the shared lock. countRequest and countImpression
 * update a counter on a background thread and then persist a record for it, and applyCounterJson
 * applies JSON to a counter that already exists. Each of these three paths first clears the map
 * when the calendar day has changed, so the counts cover only the current day.
 */
package com.torvolia.core.common.cache2;

import android.text.TextUtils;

import com.torvolia.core.common.bidding.AdEventInfo;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.db.CounterDao;
import com.torvolia.core.common.db.StoreFactory;
import com.torvolia.core.common.lifecycle.TaskScheduler;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class FrequencyCapManager {
    private static volatile FrequencyCapManager instance;
    /**
     * Concurrent map, but each get-then-put sequence on it is still done under lock so that two
     * tasks never create separate counters for the same key.
     */
    private Map<String, Counter> counters;
    private CounterDao counterDao;
    final String tag = FrequencyCapManager.class.getName();
    // Start of the day the in-memory counters belong to.
    long dayStartMillis = 0;
    /**
     * Guards counters and dayStartMillis across the loader task, the counting tasks and
     * applyCounterJson; the database inserts in insertRecord run outside it.
     */
    Object lock = new Object();

    /**
     * The DAO, map and day start are set only when the scheduler has a context; the day start is
     * set before the load task is queued.
     */
    private FrequencyCapManager() {
        if (TaskScheduler.getInstance().getContext() != null) {
            this.counterDao = CounterDao.getInstance(StoreFactory.getInstance(TaskScheduler.getInstance().getContext()));
            this.counters = new ConcurrentHashMap<>();
            dayStartMillis = todayStartMillis();
            TaskScheduler.getInstance();
            TaskScheduler.runInBackground(new LoadCountersTask());
        }
    }

    // Loads the persisted count records into the in-memory counters.
    private final class LoadCountersTask implements Runnable {
        @Override
        public final void run() {
            // The whole load holds the lock, so counting tasks that start meanwhile wait until the
            // map has been rebuilt.
            synchronized (FrequencyCapManager.this.lock) {
                // Expired records are removed first, so only the remaining records are read back
                // and restored.
                FrequencyCapManager.this.flush();
                List<CountRecord> allCountRecord = FrequencyCapManager.this.counterDao.queryAll();
                if (allCountRecord != null) {
                    for (int i = 0; i < allCountRecord.size(); i++) {
                        CountRecord countRecord = allCountRecord.get(i);
                        String key = countRecord.getKey();
                        // Records with an empty key are skipped; several records sharing a key are
                        // all restored into the same counter.
                        if (!TextUtils.isEmpty(key)) {
                            Counter counter = (Counter) FrequencyCapManager.this.counters.get(key);
                            if (counter == null) {
                                counter = new Counter();
                                FrequencyCapManager.this.counters.put(key, counter);
                            }
                            counter.restore(countRecord);
                        }
                    }
                }
            }
        }
    }

    public static FrequencyCapManager getInstance() {
        if (instance == null) {
            synchronized (FrequencyCapManager.class) {
                if (instance == null) {
                    instance = new FrequencyCapManager();
                }
            }
        }
        return instance;
    }

    private static void noop() {
    }

    /**
     * Persists only when the key is non-empty and info is an AdEventInfo, otherwise nothing is
     * written; the type argument is 6 for requests and 4 for impressions, and extra is always
     * empty.
     */
    private void insertRecord(int type, String key, OfferClickInfo info) {
        if (!TextUtils.isEmpty(key) && (info instanceof AdEventInfo)) {
            CountRecord countRecord = new CountRecord();
            countRecord.setKey(key);
            countRecord.setOfferId(((AdEventInfo) info).getOfferId());
            countRecord.setShowKey(info.getShowKey());
            countRecord.setType(type);
            countRecord.setExtra("");
            this.counterDao.insert(countRecord);
        }
    }

    /**
     * Resets the day start and queues a reload; the map is not cleared here, so the restored
     * records are applied onto any counters already present.
     */
    private void reloadCounters() {
        dayStartMillis = todayStartMillis();
        TaskScheduler.getInstance();
        TaskScheduler.runInBackground(new LoadCountersTask());
    }

    public final void countRequest(final String key, final OfferClickInfo info) {
        TaskScheduler.getInstance();
        TaskScheduler.runInBackground(new Runnable() {
            @Override
            public final void run() {
                synchronized (FrequencyCapManager.this.lock) {
                    // Counters only cover the current day.
                    long todayStartMillis = FrequencyCapManager.todayStartMillis();
                    // Example: if dayStartMillis holds yesterday's midnight and this runs today,
                    // the map is emptied and dayStartMillis updated before the lookup, so this
                    // request starts a fresh counter.
                    if (FrequencyCapManager.this.dayStartMillis != todayStartMillis) {
                        FrequencyCapManager.this.counters.clear();
                        FrequencyCapManager.this.dayStartMillis = todayStartMillis;
                    }
                    Counter counter = (Counter) FrequencyCapManager.this.counters.get(key);
                    if (counter == null) {
                        counter = new Counter();
                        FrequencyCapManager.this.counters.put(key, counter);
                    }
                    // A counter is created for the key even when info is not an AdEventInfo, but
                    // it is only incremented for AdEventInfo.
                    if (info instanceof AdEventInfo) {
                        counter.addRequest(((AdEventInfo) info).getOfferId());
                    }
                }
                // Runs after the lock is released, so the database write does not block other
                // counting tasks.
                FrequencyCapManager.this.insertRecord(6, key, info);
            }
        });
    }

    /**
     * Same flow as countRequest, keyed by scenario, counting impressions and persisting type 4.
     */
    public final void countImpression(final String scenario, final OfferClickInfo info) {
        TaskScheduler.getInstance();
        TaskScheduler.runInBackground(new Runnable() {
            @Override
            public final void run() {
                synchronized (FrequencyCapManager.this.lock) {
                    long todayStartMillis = FrequencyCapManager.todayStartMillis();
                    if (FrequencyCapManager.this.dayStartMillis != todayStartMillis) {
                        FrequencyCapManager.this.counters.clear();
                        FrequencyCapManager.this.dayStartMillis = todayStartMillis;
                    }
                    Counter counter = (Counter) FrequencyCapManager.this.counters.get(scenario);
                    if (counter == null) {
                        counter = new Counter();
                        FrequencyCapManager.this.counters.put(scenario, counter);
                    }
                    if (info instanceof AdEventInfo) {
                        counter.addImpression(((AdEventInfo) info).getOfferId());
                    }
                }
                FrequencyCapManager.this.insertRecord(4, scenario, info);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread; the loader task also calls it before querying.
     */
    public final void flush() {
        this.counterDao.clearExpired();
    }

    public final void applyCounterJson(String key, JSONObject jsonObject) {
        // An empty key or a null JSON object is ignored. The JSON is applied only to an existing
        // counter and never creates one, and because the day check runs first, after midnight
        // yesterday's key has no counter and the JSON is dropped.
        if (!TextUtils.isEmpty(key) && jsonObject != null) {
            synchronized (this.lock) {
                long todayStartMillis = todayStartMillis();
                if (this.dayStartMillis != todayStartMillis) {
                    this.counters.clear();
                    this.dayStartMillis = todayStartMillis;
                }
                Counter counter = this.counters.get(key);
                if (counter != null) {
                    counter.applyJson(jsonObject);
                }
            }
        }
    }

    // Midnight of the current day in milliseconds, or 0 if it cannot be computed.
    private static long todayStartMillis() {
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the current
        // time in the default zone is truncated to midnight.
        try {
            Calendar instance = Calendar.getInstance();
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            return instance.getTimeInMillis();
        } catch (Throwable unused) {
            return 0;
        }
    }
}
