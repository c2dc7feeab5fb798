/*
 * Wraps one OMID AdSession and exposes it through AdSessionHandler. The constructor derives an
 * AdEvents object from the session, and a MediaEvents object as well when asked to. The other
 * methods forward lifecycle calls, view registration and obstruction changes to the session. Every
 * method first checks that the session is non-null, so a null session turns the calls into no-ops
 * and the event getters into null.
 */
package com.torvolia.basead.omid;

import android.view.View;

import com.iab.omid.library.toponad.adsession.AdEvents;
import com.iab.omid.library.toponad.adsession.AdSession;
import com.iab.omid.library.toponad.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.toponad.adsession.media.MediaEvents;
import com.torvolia.basead.measure.AdEventsApi;
import com.torvolia.basead.measure.AdSessionHandler;
import com.torvolia.basead.measure.MediaEventsApi;

import java.util.List;

public class AdSessionWrapper implements AdSessionHandler {
    private final String TAG = "m";

    private AdSession adSession;
    private AdEvents    adEvents;
    private MediaEvents mediaEvents;

    /**
     * The flag decides whether media events are created; without it mediaEvents stays null and
     * getVideoEvents returns null.
     */
    public AdSessionWrapper(AdSession adSession, boolean z) {
        this.adSession = adSession;
        this.adEvents = AdEvents.createAdEvents(this.adSession);
        if (z) {
            this.mediaEvents = MediaEvents.createMediaEvents(this.adSession);
        }
    }

    @Override
    public final void finish() {
        if (this.adSession != null) {
            this.adSession.finish();
        }
    }

    public final void addCloseObstruction(View view) {
        if (this.adSession != null && view != null) {
            this.adSession.addFriendlyObstruction(view, FriendlyObstructionPurpose.CLOSE_AD, null);
        }
    }

    @Override
    public final AdEventsApi getAdEvents() {
        if (this.adSession != null && this.adEvents != null) {
            return new AdEventsWrapper(this.adEvents);
        }
        return null;
    }

    @Override
    public final void start() {
        if (this.adSession != null) {
            this.adSession.start();
        }
    }

    @Override
    public final void removeAdView(View view) {
        if (this.adSession != null && view != null) {
            this.adSession.removeFriendlyObstruction(view);
        }
    }

    @Override
    public final void registerAdView(View view) {
        if (this.adSession != null && view != null) {
            this.adSession.registerAdView(view);
        }
    }

    /**
     * Registers each view in the list as a friendly obstruction with purpose OTHER, unlike
     * addCloseObstruction which uses CLOSE_AD; an empty list does nothing.
     */
    @Override
    public final void addFriendlyViews(List<View> list) {
        list.size();
        if (this.adSession != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                this.adSession.addFriendlyObstruction(list.get(i), FriendlyObstructionPurpose.OTHER, null);
            }
        }
    }

    @Override
    public final MediaEventsApi getVideoEvents() {
        if (this.adSession != null && this.mediaEvents != null) {
            return new MediaEventsWrapper(this.mediaEvents);
        }
        return null;
    }
}
