/*
 * Playback milestones and player-state changes sent to a measurement session; sendStart receives
 * the duration and volume that the caller tracked.
 */
package com.torvolia.basead.measure;

public interface MediaEventsApi {
    void sendStart(float duration, float volume);

    void sendFirstQuartile();

    void sendMidpoint();

    void sendThirdQuartile();

    void sendComplete();

    void sendPause();

    void sendResume();

    void sendBufferStart();

    void sendBufferFinish();

    void sendSkipped();

    void sendVolumeChange(float volume);

    void sendAdUserInteraction();
}
