/* Stand-in for the closed ad SDK's show/click event table (com.torvolia.core.common.db): rows in memory. */
package com.torvolia.core.common.db;

import com.torvolia.core.common.cache2.EventItem;
import com.torvolia.core.common.cache2.EventRecord;

import java.util.ArrayList;
import java.util.List;

public class EventDao {
    private static final EventDao INSTANCE = new EventDao();
    private final List<EventItem> rows = new ArrayList<>();

    public static EventDao getInstance(StoreFactory factory) {
        return INSTANCE;
    }

    private synchronized void insert(EventRecord record, int type) {
        EventItem item = new EventItem();
        item.offerId = record.offerId;
        item.creativeId = record.creativeId;
        item.data = record.eventData;
        item.eventType = type;
        rows.add(item);
    }

    public void insertShow(EventRecord record) {
        insert(record, 1);
    }

    public void insertClick(EventRecord record) {
        insert(record, 0);
    }

    public synchronized List<EventItem> queryEvents(int limit) {
        return new ArrayList<>(rows.subList(Math.max(0, rows.size() - limit), rows.size()));
    }

    public synchronized void cleanUp() {
        rows.clear();
    }
}
