/* Stand-in for the closed ad SDK's counter table (com.torvolia.core.common.db): rows in memory, expired at day change. */
package com.torvolia.core.common.db;

import com.torvolia.core.common.cache2.CountRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CounterDao {
    private static final CounterDao INSTANCE = new CounterDao();
    private final List<CountRecord> rows = new ArrayList<>();

    public static CounterDao getInstance(StoreFactory factory) {
        return INSTANCE;
    }

    public synchronized void insert(CountRecord record) {
        rows.add(record);
    }

    public synchronized List<CountRecord> queryAll() {
        return new ArrayList<>(rows);
    }

    /** Drops the rows of earlier days. */
    public synchronized void clearExpired() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long dayStart = c.getTimeInMillis();
        rows.removeIf(r -> r.time < dayStart);
    }
}
