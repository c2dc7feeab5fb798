/*
 * Forwards video playback events to the OMID library's MediaEvents object through the
 * MediaEventsApi interface. Start and the three quartile events share one progress field and are
 * sent only when they move it forward. Pause, resume, buffering, volume, skip, click and complete
 * pass straight through every time. Each instance starts at UNKNOWN, so the ordering holds only
 * within one wrapper.
 */
package com.torvolia.basead.omid;

import com.iab.omid.library.toponad.adsession.media.InteractionType;
import com.iab.omid.library.toponad.adsession.media.MediaEvents;
import com.torvolia.basead.measure.MediaEventsApi;

public final class MediaEventsWrapper implements MediaEventsApi {
    MediaEvents mediaEvents;

    // Progress events are reported only once each and only moving forward
    private QuartileProgress progress = QuartileProgress.UNKNOWN;

    public MediaEventsWrapper(MediaEvents mediaEvents) {
        this.mediaEvents = mediaEvents;
    }

    @Override
    public final void sendMidpoint() {
        // The ordinal test lets midpoint follow START or FIRST but drops it once progress is at
        // SECOND or THIRD; for example after sendThirdQuartile, a late sendMidpoint is ignored.
        if (this.mediaEvents != null && QuartileProgress.SECOND != this.progress && QuartileProgress.SECOND.ordinal() > this.progress.ordinal()) {
            this.mediaEvents.midpoint();
            this.progress = QuartileProgress.SECOND;
        }
    }

    @Override
    public final void sendBufferFinish() {
        if (this.mediaEvents != null) {
            this.mediaEvents.bufferFinish();
        }
    }

    @Override
    public final void sendAdUserInteraction() {
        if (this.mediaEvents != null) {
            this.mediaEvents.adUserInteraction(InteractionType.CLICK);
        }
    }

    @Override
    public final void sendSkipped() {
        if (this.mediaEvents != null) {
            this.mediaEvents.skipped();
        }
    }

    @Override
    public final void sendThirdQuartile() {
        if (this.mediaEvents != null && QuartileProgress.THIRD != this.progress && QuartileProgress.THIRD.ordinal() > this.progress.ordinal()) {
            this.mediaEvents.thirdQuartile();
            this.progress = QuartileProgress.THIRD;
        }
    }

    @Override
    public final void sendFirstQuartile() {
        // Quartiles may be skipped: if progress went from START straight to THIRD, this call is
        // ignored and the first quartile is never reported.
        if (this.mediaEvents != null && QuartileProgress.FIRST != this.progress && QuartileProgress.FIRST.ordinal() > this.progress.ordinal()) {
            this.mediaEvents.firstQuartile();
            this.progress = QuartileProgress.FIRST;
        }
    }
    
    @Override
    public final void sendVolumeChange(float volume) {
        if (this.mediaEvents != null) {
            this.mediaEvents.volumeChange(volume);
        }
    }

    @Override
    public final void sendStart(float f, float f2) {
        // START has ordinal 1, so this fires only from UNKNOWN; the two arguments pass to the
        // library's start call unchanged, and any second call is dropped.
        if (this.mediaEvents != null && QuartileProgress.START != this.progress && QuartileProgress.START.ordinal() > this.progress.ordinal()) {
            this.mediaEvents.start(f, f2);
            this.progress = QuartileProgress.START;
        }
    }

    @Override
    public final void sendComplete() {
        // Complete has no progress check, so repeated calls each reach the library.
        if (this.mediaEvents != null) {
            this.mediaEvents.complete();
        }
    }

    @Override
    public final void sendResume() {
        if (this.mediaEvents != null) {
            this.mediaEvents.resume();
        }
    }

    @Override
    public final void sendBufferStart() {
        if (this.mediaEvents != null) {
            this.mediaEvents.bufferStart();
        }
    }

    @Override
    public final void sendPause() {
        if (this.mediaEvents != null) {
            this.mediaEvents.pause();
        }
    }

    /**
     * Declaration order matters because the send methods compare ordinals, so inserting or
     * reordering constants changes which events are allowed.
     */
    public enum QuartileProgress {
        UNKNOWN,
        START,
        FIRST,
        SECOND,
        THIRD
    }
}
