package com.iab.omid.library.toponad.adsession;

import com.iab.omid.library.toponad.adsession.media.VastProperties;

/**
 * Stand-in for the Open Measurement SDK's ad events of one session: records the impression and
 * the VAST properties loaded before it.
 */
public final class AdEvents {
    private final AdSession adSession;
    private VastProperties vastProperties;
    private boolean impression;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(adSession);
    }

    public void loaded(VastProperties vastProperties) {
        this.vastProperties = vastProperties;
    }

    public void impressionOccurred() {
        impression = true;
    }
}
