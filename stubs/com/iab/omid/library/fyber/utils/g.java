package com.iab.omid.library.fyber.utils;

import com.iab.omid.library.fyber.adsession.a_2;

/**
 * Stand-in for the Open Measurement SDK bundled in the closed Fyber SDK (fyber partner build, minified
 * names kept as the tracker calls them): argument and state checks.
 */
public final class g {
    private g() {
    }

    /** The session must not be finished. */
    public static void a(a_2 session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    public static void b(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The session must be started. */
    public static void e(a_2 session) {
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
    }
}
