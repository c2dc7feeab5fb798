package com.torvolia.core.common.support.net;

/**
 * Stand-in for the closed ad SDK's download request: the download task a queue runs.
 */
public class DownloadRequest implements Runnable {
    private final Runnable task;

    public DownloadRequest(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
