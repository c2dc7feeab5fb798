package com.torvolia.basead.omid;

import com.iab.omid.library.toponad.adsession.AdEvents;
import com.iab.omid.library.toponad.adsession.media.Position;
import com.iab.omid.library.toponad.adsession.media.VastProperties;
import com.torvolia.basead.measurement.AdEventsApi;

public class AdEventsWrapper implements AdEventsApi {
    private final String TAG = "o";
    private       AdEvents adEvents;

    public AdEventsWrapper(AdEvents adEvents) {
        this.adEvents = adEvents;
    }

    @Override
    public final void impressionOccurred() {
        if (this.adEvents != null) {
            this.adEvents.impressionOccurred();
        }
    }

    @Override
    public final void configureVastProperties(boolean z) {
        if (this.adEvents != null && z) {
            VastProperties createVastPropertiesForNonSkippableMedia = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
        }
    }
}
