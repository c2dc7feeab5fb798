package com.iab.omid.library.fyber.adsession;

import android.view.View;

import com.iab.omid.library.fyber.utils.g;

/**
 * Stand-in for the Open Measurement SDK bundled in the closed Fyber SDK (fyber partner build, minified
 * names kept as the tracker calls them): an ad session.
 */
public abstract class AdSession {
    public static a_2 createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        g.b(configuration, "AdSessionConfiguration is null");
        g.b(context, "AdSessionContext is null");
        return new a_2(context);
    }

    public abstract void registerAdView(View adView);

    /** Starts the session. */
    public abstract void f();

    /** Finishes the session. */
    public abstract void c();
}
