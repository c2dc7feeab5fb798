/*
 * Records ad show, click and win events into persistent stores by building record objects on
 * background tasks and handing them to DAOs. Shows and clicks go to the event DAO, and win events
 * go to the pending-event DAO. Reads from both DAOs run synchronously on the caller's thread, and
 * flushEvents runs the event DAO's cleanup in the background. The single shared instance is
 * created lazily, and its DAOs are bound only if the scheduler already holds a context at that
 * moment.
 */
package com.torvolia.core.common.cache2;

import com.torvolia.core.common.bidding.AdEventInfo;
import com.torvolia.core.common.db.EventDao;
import com.torvolia.core.common.db.PendingEventDao;
import com.torvolia.core.common.db.StoreFactory;
import com.torvolia.core.common.lifecycle.TaskScheduler;

import java.util.List;

public class EventRecorder {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * recorder to other threads.
     */
    private static volatile EventRecorder instance;
    private EventDao eventDao;
    final String tag = EventRecorder.class.getName();
    private PendingEventDao pendingEventDao;

    /**
     * Both DAOs are assigned only when the scheduler has a context at first access; getInstance
     * never rebuilds the instance afterwards.
     */
    private EventRecorder() {
        if (TaskScheduler.getInstance().getContext() != null) {
            this.eventDao = EventDao.getInstance(StoreFactory.getInstance(TaskScheduler.getInstance().getContext()));
            this.pendingEventDao = PendingEventDao.getInstance(StoreFactory.getInstance(TaskScheduler.getInstance().getContext()));
        }
    }

    public static EventRecorder getInstance() {
        if (instance == null) {
            synchronized (EventRecorder.class) {
                if (instance == null) {
                    instance = new EventRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * Reads up to limit stored win events straight from the pending-event DAO, on the calling
     * thread.
     */
    public final List<EventItem> getPendingEvents(int limit) {
        return this.pendingEventDao.queryWinEvents(limit);
    }

    public final void flushEvents() {
        TaskScheduler.getInstance();
        TaskScheduler.runInBackground(new Runnable() {
            @Override
            public final void run() {
                EventRecorder.this.eventDao.cleanUp();
            }
        });
    }

    public final void recordAdShow(final AdEventInfo adEventInfo) {
        adEventInfo.getCreativeId();
        TaskScheduler.getInstance();
        // The record is built inside the task, so the getters are read when the task runs, not
        // when recordAdShow is called; type 1 marks a show.
        TaskScheduler.runInBackground(new Runnable() {
            @Override
            public final void run() {
                EventRecord eventRecord = new EventRecord();
                eventRecord.offerId = adEventInfo.getOfferId();
                eventRecord.creativeId = adEventInfo.getCreativeId();
                eventRecord.eventData = adEventInfo.getEventData();
                eventRecord.eventType = 1;
                EventRecorder.this.eventDao.insertShow(eventRecord);
            }
        });
    }

    public final void recordAdClick(final AdEventInfo adEventInfo) {
        adEventInfo.getCreativeId();
        TaskScheduler.getInstance();
        // Mirrors recordAdShow but stores type 0 and writes through insertClick.
        TaskScheduler.runInBackground(new Runnable() {
            @Override
            public final void run() {
                EventRecord eventRecord = new EventRecord();
                eventRecord.offerId = adEventInfo.getOfferId();
                eventRecord.creativeId = adEventInfo.getCreativeId();
                eventRecord.eventData = adEventInfo.getEventData();
                eventRecord.eventType = 0;
                EventRecorder.this.eventDao.insertClick(eventRecord);
            }
        });
    }

    /**
     * Synchronous read of up to limit show and click records from the event DAO.
     */
    public final List<EventItem> getEvents(int limit) {
        return this.eventDao.queryEvents(limit);
    }

    public final void recordWinEvent(final AdEventInfo adEventInfo) {
        // Only offer type 1 is considered; any other type skips to the end and nothing is stored.
        // For example, offer type 1 with notice mode 2 returns early, and offer type 3 stores
        // nothing whatever its mode.
        if (adEventInfo.getOfferType() == 1) {
            // Only notice modes 1 and 4 are stored as win events.
            if (adEventInfo.getNoticeMode() != 1 && adEventInfo.getNoticeMode() != 4) {
                adEventInfo.getNoticeMode();
                return;
            }
            TaskScheduler.getInstance();
            TaskScheduler.runInBackground(new Runnable() {
                @Override
                public final void run() {
                    adEventInfo.getCreativeId();
                    // Win records carry the offer id, the creative id and the win data, with no
                    // event type.
                    WinEventRecord winEventRecord = new WinEventRecord();
                    winEventRecord.offerId = adEventInfo.getOfferId();
                    winEventRecord.creativeId = adEventInfo.getCreativeId();
                    winEventRecord.winData = adEventInfo.getWinData();
                    EventRecorder.this.pendingEventDao.insertWinEvent(winEventRecord);
                }
            });
            return;
        }
        adEventInfo.getOfferType();
    }
}
