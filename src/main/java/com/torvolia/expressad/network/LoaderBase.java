/*
 * Holds a loader's request state as a single int field, plus a listener reference that subclasses
 * can read. The state starts idle, and the public stop() moves it straight to complete.
 */
package com.torvolia.expressad.network;

public class LoaderBase {
    /**
     * The constants double from 1 to 32, so each state is a distinct single bit, but the state is
     * compared by equality and never masked.
     */
    protected static final int STATE_IDLE = 1;
    protected static final int STATE_CONNECTING = STATE_IDLE * 2;
    protected static final int STATE_LOADING = STATE_CONNECTING * 2;
    protected static final int STATE_COMPLETE = STATE_LOADING * 2;
    protected static final int STATE_FAILED = STATE_COMPLETE * 2;
    protected static final int STATE_CANCELLED = STATE_FAILED * 2;
    private int state = STATE_IDLE;
    protected FetchListener config;

    /**
     * A cancelled state does not count as terminal here.
     */
    private boolean isTerminal() {
        return state == STATE_COMPLETE || state == STATE_FAILED;
    }

    private int getState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
    }

    private void setConfig(FetchListener config) {
        this.config = config;
    }

    private boolean isConnecting() {
        return state == STATE_CONNECTING;
    }

    private boolean isLoading() {
        return state == STATE_LOADING;
    }

    private boolean isCancelled() {
        return state == STATE_CANCELLED;
    }

    public void stop() {
        state = STATE_COMPLETE;
    }
}
