/*
 * Six lifecycle flags for an ad, all starting false. None of the methods here clears a flag, so
 * each records whether that stage was ever reached.
 */
package com.torvolia.core.common.queue;

public final class AdStateFlags {
    public static final String VALUE_ON = "on";
    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    boolean ready;
    boolean loaded;
    boolean failed;
    boolean expired;
    boolean tracked;
    boolean closed;

    {
        ready = false;
        loaded = false;
        failed = false;
        expired = false;
        tracked = false;
        closed = false;
    }

    /**
     * The tracked and closed accessors are private, so outside this class those two flags are
     * reached only through direct field access.
     */
    private void markTracked() {
        tracked = true;
    }

    private boolean isClosed() {
        return closed;
    }

    private boolean isTracked() {
        return tracked;
    }

    private void markClosed() {
        closed = true;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void setExpired() {
        expired = true;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void setReady() {
        ready = true;
    }

    public final void setLoaded() {
        loaded = true;
    }

    public final void setFailed() {
        failed = true;
    }

    public final boolean isExpired() {
        return expired;
    }

    public final boolean isFailed() {
        return failed;
    }
}
