/*
 * Tracks a plain HTML display ad, as opposed to a video MRAID ad, through the base session flow.
 * Its configuration is HTML display with an unspecified impression type, and it passes
 * Owner.NATIVE and Owner.NONE as the two owners. After the base startSession creates a session, it
 * creates the events object and publishes the loaded event through the bridge once.
 * trackImpression reports at most once, and only while both a session and its events exist.
 */
package com.fyber.inneractive.sdk.measurement.tracker;

import android.webkit.WebView;

import com.fyber.inneractive.sdk.flow.AdFlowContext;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.web.AdWebView;
import com.iab.omid.library.fyber.adsession.AdEvents;
import com.iab.omid.library.fyber.adsession.AdSessionConfiguration;
import com.iab.omid.library.fyber.adsession.CreativeType;
import com.iab.omid.library.fyber.adsession.ImpressionType;
import com.iab.omid.library.fyber.adsession.Owner;
import com.iab.omid.library.fyber.adsession.Partner;
import com.iab.omid.library.fyber.internal.h;
import com.iab.omid.library.fyber.publisher.AdSessionStatePublisher;

public final class HtmlDisplayTracker extends BaseMeasurementTracker {
    public HtmlDisplayTracker(Partner partner, AdWebView adWebView, AdFlowContext adFlowContext) {
        super(partner, adWebView, adFlowContext);
    }

    @Override // com.fyber.inneractive.sdk.measurement.tracker.BaseMeasurementTracker
    public final void reportUnsupported() {
        IAlog.warn("%s Unsupported functionality for non video MRAID ads", IAlog.objectTag(this));
    }

    @Override // com.fyber.inneractive.sdk.measurement.tracker.BaseMeasurementTracker
    public final void startSession(AdWebView adWebView) {
        super.startSession(adWebView);
        // The base method catches its own errors, so a null session here means creation failed and
        // no events object is set up.
        if (this.session == null) {
            return;
        }
        AdEvents events = AdEvents.createAdEvents(this.session);
        this.adEvents = events;
        com.iab.omid.library.fyber.adsession.a_2 adSessionImpl = events.a;
        com.iab.omid.library.fyber.utils.g.a(adSessionImpl);
        com.iab.omid.library.fyber.utils.g.e(adSessionImpl);
        // Publishes the loaded event once per session
        if (!adSessionImpl.j) {
            AdSessionStatePublisher adSessionStatePublisher = adSessionImpl.e;
            h bridge = h.a;
            WebView publisherWebView = adSessionStatePublisher.i();
            // The event is named by the string "publishLoadedEvent" and sent to the publisher's
            // WebView through the bridge.
            bridge.a(publisherWebView, "publishLoadedEvent", null, adSessionStatePublisher.a);
            adSessionImpl.j = true;
            return;
        }
        throw new IllegalStateException("Loaded event can only be sent once");
    }

    @Override // com.fyber.inneractive.sdk.measurement.tracker.BaseMeasurementTracker
    public final AdSessionConfiguration createConfiguration() {
        try {
            // On failure this returns null, and the base startSession then passes that null to
            // createAdSession inside its own try block.
            return AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.UNSPECIFIED, Owner.NATIVE, Owner.NONE);
        } catch (Throwable th) {
            reportError(th);
            return null;
        }
    }

    @Override // com.fyber.inneractive.sdk.measurement.tracker.BaseMeasurementTracker
    public final void trackImpression() {
        if (!this.impressionSent && this.session != null && this.adEvents != null) {
            // The flag is set before the call, so a call that throws is not retried.
            this.impressionSent = true;
            try {
                this.adEvents.b();
            } catch (Throwable th) {
                reportError(th);
            }
        }
    }
}
