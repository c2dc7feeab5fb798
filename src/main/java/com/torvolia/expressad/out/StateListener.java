package com.torvolia.expressad.out;

/**
 * The state listener
 */
public interface StateListener {
    /**
     * Callback when an operation begins.
     */
    void onStart();

    /**
     * Callback when an operation ends.
     */
    void onEnd();

    /**
     * The reset event callback
     */
    void onReset();
}
