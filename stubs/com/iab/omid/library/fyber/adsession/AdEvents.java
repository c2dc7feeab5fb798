package com.iab.omid.library.fyber.adsession;

import com.iab.omid.library.fyber.utils.g;

/**
 * Stand-in for the Open Measurement SDK bundled in the closed Fyber SDK (fyber partner build, minified
 * names kept as the tracker calls them): ad events of one session.
 */
public final class AdEvents {
    public final a_2 a;
    public boolean impressionSent;

    private AdEvents(a_2 session) {
        this.a = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        g.b(session, "AdSession is null");
        return new AdEvents((a_2) session);
    }

    /** Impression: needs a started, unfinished session. */
    public void b() {
        g.a(a);
        g.e(a);
        impressionSent = true;
    }
}
