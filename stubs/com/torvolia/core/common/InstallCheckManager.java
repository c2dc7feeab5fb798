package com.torvolia.core.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the closed ad SDK's install check queue: runs the queued checks in order, one queue
 * per name.
 */
public class InstallCheckManager {
    private static final InstallCheckManager INSTANCE = new InstallCheckManager();
    private final Map<String, ExecutorService> queues = new HashMap<>();

    public static InstallCheckManager getInstance() {
        return INSTANCE;
    }

    public synchronized void enqueue(String queue, Runnable task) {
        ExecutorService executor = queues.get(queue);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
            queues.put(queue, executor);
        }
        executor.execute(task);
    }
}
