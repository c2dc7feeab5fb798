/*
 * Runnable that passes the fixed stage 16 and its AdConfig to a ReadyCallback when run, and does
 * nothing if the callback is null.
 */
package com.torvolia.core.common.loader;

public final class NotifyTask implements Runnable {
    private final AdConfig config;
    private final int stage;
    private final ReadyCallback callback;
    public NotifyTask(AdConfig config, ReadyCallback onReadyCallback) {
        super();
        stage = 16;
        this.config = config;
        callback = onReadyCallback;
    }

    @Override
    public final void run() {
        ReadyCallback cb = callback;
        if (cb != null) {
            cb.onReady(stage, config);
        }
    }
}
