/*
 * Adapts the OMID library's AdEvents object to the AdEventsApi interface, forwarding each call
 * only when the wrapped AdEvents is non-null.
 */
package com.torvolia.basead.omid;

import com.iab.omid.library.toponad.adsession.AdEvents;
import com.iab.omid.library.toponad.adsession.media.Position;
import com.iab.omid.library.toponad.adsession.media.VastProperties;
import com.torvolia.basead.measure.AdEventsApi;

public class AdEventsWrapper implements AdEventsApi {
    private final String TAG = "o";
    private       AdEvents adEvents;

    public AdEventsWrapper(AdEvents adEvents) {
        this.adEvents = adEvents;
    }

    @Override
    public final void sendImpression() {
        if (this.adEvents != null) {
            this.adEvents.impressionOccurred();
        }
    }

    @Override
    public final void sendAudioStateChange(boolean z) {
        // Reports the loaded event, built for non-skippable standalone media, only when the flag
        // is true; a false flag sends nothing.
        if (this.adEvents != null && z) {
            this.adEvents.loaded(VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE));
        }
    }
}
