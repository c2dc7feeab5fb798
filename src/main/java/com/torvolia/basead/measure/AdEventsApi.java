/*
 * Interface a measurement session uses to report an ad impression and changes in the ad's audio
 * state.
 */
package com.torvolia.basead.measure;

public interface AdEventsApi {
    void sendImpression();

    void sendAudioStateChange(boolean isAudioMuted);
}
