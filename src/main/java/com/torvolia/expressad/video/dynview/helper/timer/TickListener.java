/*
 * Receives a countdown's remaining milliseconds on each tick, then its completion.
 */
package com.torvolia.expressad.video.dynview.helper.timer;

public interface TickListener {
    void onFinished();

    void onTick(long millisUntilFinished);
}
