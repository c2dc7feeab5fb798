package com.iab.omid.library.fyber.adsession;

import android.view.View;

import com.iab.omid.library.fyber.publisher.AdSessionStatePublisher;

/**
 * Stand-in for the Open Measurement SDK bundled in the closed Fyber SDK (fyber partner build, minified
 * names kept as the tracker calls them): the ad session implementation: its state publisher (over the
 * context's web view), the ad view, and the started, finished and loaded-sent flags.
 */
public class a_2 extends AdSession {
    public final AdSessionStatePublisher e;
    public View adView;
    public boolean started;
    public boolean finished;
    public boolean j;

    a_2(AdSessionContext context) {
        e = new AdSessionStatePublisher(context.webView);
    }

    @Override
    public void registerAdView(View adView) {
        if (!finished) {
            this.adView = adView;
        }
    }

    @Override
    public void f() {
        if (!finished) {
            started = true;
        }
    }

    @Override
    public void c() {
        finished = true;
        adView = null;
    }
}
