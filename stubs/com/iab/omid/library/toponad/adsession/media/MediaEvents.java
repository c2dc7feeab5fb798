package com.iab.omid.library.toponad.adsession.media;

import com.iab.omid.library.toponad.adsession.AdSession;

/**
 * Stand-in for the Open Measurement SDK's media events of one session: remembers the last event
 * sent and the player volume; measures nothing.
 */
public final class MediaEvents {
    private final AdSession adSession;
    private String lastEvent;
    private float volume;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new MediaEvents(adSession);
    }

    public void start(float duration, float volume) {
        this.volume = volume;
        lastEvent = "start";
    }

    public void firstQuartile() {
        lastEvent = "firstQuartile";
    }

    public void midpoint() {
        lastEvent = "midpoint";
    }

    public void thirdQuartile() {
        lastEvent = "thirdQuartile";
    }

    public void complete() {
        lastEvent = "complete";
    }

    public void pause() {
        lastEvent = "pause";
    }

    public void resume() {
        lastEvent = "resume";
    }

    public void bufferStart() {
        lastEvent = "bufferStart";
    }

    public void bufferFinish() {
        lastEvent = "bufferFinish";
    }

    public void skipped() {
        lastEvent = "skipped";
    }

    public void volumeChange(float volume) {
        this.volume = volume;
        lastEvent = "volumeChange";
    }

    public void adUserInteraction(InteractionType type) {
        lastEvent = "adUserInteraction";
    }
}
