package com.torvolia.core.common.support.net;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the closed ad SDK's download queue: runs up to three download requests at a time,
 * higher priority first.
 */
public class DownloadQueue {
    private static final DownloadQueue INSTANCE = new DownloadQueue();
    private final PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, queue);
    private final AtomicLong sequence = new AtomicLong();

    public static DownloadQueue getInstance() {
        return INSTANCE;
    }

    public void enqueue(DownloadRequest request, int priority) {
        executor.execute(new Entry(request, priority, sequence.getAndIncrement()));
    }

    private static final class Entry implements Runnable, Comparable<Entry> {
        final DownloadRequest request;
        final int priority;
        final long order;

        Entry(DownloadRequest request, int priority, long order) {
            this.request = request;
            this.priority = priority;
            this.order = order;
        }

        @Override
        public void run() {
            request.run();
        }

        @Override
        public int compareTo(Entry other) {
            return priority != other.priority ? Integer.compare(other.priority, priority) : Long.compare(order, other.order);
        }
    }
}
