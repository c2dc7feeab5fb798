/*
 * Contract for something that can be paused and asked whether it is paused.
 */
package com.torvolia.expressad.foundation.on.task;

public interface TaskControl {
    boolean isPaused();
    void pause();
}
