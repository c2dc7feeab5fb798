/* Stand-in for the closed ad SDK's pending win-event table (com.torvolia.core.common.db): rows in memory. */
package com.torvolia.core.common.db;

import com.torvolia.core.common.cache2.EventItem;
import com.torvolia.core.common.cache2.WinEventRecord;

import java.util.ArrayList;
import java.util.List;

public class PendingEventDao {
    private static final PendingEventDao INSTANCE = new PendingEventDao();
    private final List<EventItem> rows = new ArrayList<>();

    public static PendingEventDao getInstance(StoreFactory factory) {
        return INSTANCE;
    }

    public synchronized void insertWinEvent(WinEventRecord record) {
        EventItem item = new EventItem();
        item.offerId = record.offerId;
        item.creativeId = record.creativeId;
        item.data = record.winData;
        item.eventType = 2;
        rows.add(item);
    }

    public synchronized List<EventItem> queryWinEvents(int limit) {
        return new ArrayList<>(rows.subList(Math.max(0, rows.size() - limit), rows.size()));
    }
}
