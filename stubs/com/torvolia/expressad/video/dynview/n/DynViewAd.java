package com.torvolia.expressad.video.dynview.n;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

/** Stand-in (closed ad SDK): the ad a dynamic template view is bound to. */
public class DynViewAd implements DynViewMarker {
    public final AdUnitInfo campaign;

    public DynViewAd(AdUnitInfo campaign) {
        this.campaign = campaign;
    }
}
