package com.torvolia.core.common.bidding;

/**
 * Holds a key and a ready flag fixed at construction, plus a ready override that stays null until
 * setReadyOverride is called. Every accessor is synchronized on the instance.
 */
public final class RequestConfig2 {
    private Boolean readyOverride;
    private String key;
    private boolean ready;

    public RequestConfig2(String key, boolean ready) {
        this.key = key;
        this.ready = ready;
    }

    public final synchronized boolean getReady() {
        return ready;
    }

    /**
     * Null means no override was set; a boxed Boolean keeps that distinct from false.
     */
    public final synchronized Boolean getReadyOverride() {
        return readyOverride;
    }

    public final synchronized String getKey() {
        return key;
    }

    public final synchronized void setReadyOverride(boolean isReady) {
        this.readyOverride = isReady;
    }
}
