/*
 * Stand-in for the closed ad SDK's persisted show counters (com.torvolia.core.common.storage): per
 * key and day/hour, "<day>|<hour>|<dayCount>|<hourCount>" in a preferences file.
 */
package com.torvolia.core.common.storage;

import com.torvolia.core.common.bidding.FrequencyRecord;

import java.util.Map;

public class CounterStorage {
    private final PrefsSource source;

    CounterStorage(PrefsSource source) {
        this.source = source;
    }

    public static CounterStorage create(PrefsSource source) {
        return new CounterStorage(source);
    }

    /** The key's stored counters of this day (the hour count only for this hour), or null. */
    public FrequencyRecord loadRecord(String key, String day, String hour) {
        String[] parts = source.prefs.getString(key, "").split("\\|");
        if (parts.length != 5 || !parts[1].equals(day)) return null;
        FrequencyRecord record = new FrequencyRecord();
        record.key = key;
        record.type = Integer.parseInt(parts[0]);
        record.dayCount = Integer.parseInt(parts[3]);
        record.hourCount = parts[2].equals(hour) ? Integer.parseInt(parts[4]) : 0;
        return record;
    }

    public void save(FrequencyRecord record) {
        source.prefs.edit().putString(record.key, record.type + "|" + record.dayKey + "|" + record.hourKey + "|" + record.dayCount + "|" + record.hourCount).apply();
    }

    /** Day and hour totals of all keys of the type. */
    public int[] loadCounts(int type, String day, String hour) {
        int[] counts = new int[2];
        for (Map.Entry<String, ?> e : source.prefs.getAll().entrySet()) {
            FrequencyRecord r = loadRecord(e.getKey(), day, hour);
            if (r != null && r.type == type) {
                counts[0] += r.dayCount;
                counts[1] += r.hourCount;
            }
        }
        return counts;
    }

    /** Drops the counters of days before the given one. */
    public void purgeBefore(String day) {
        for (Map.Entry<String, ?> e : source.prefs.getAll().entrySet()) {
            String[] parts = String.valueOf(e.getValue()).split("\\|");
            if (parts.length != 5 || parts[1].compareTo(day) < 0) source.prefs.edit().remove(e.getKey()).apply();
        }
    }
}
