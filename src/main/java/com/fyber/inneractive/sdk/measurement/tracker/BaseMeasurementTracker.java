/*
 * Manages one OMID ad session tied to an ad WebView. Subclasses supply the session configuration
 * and the impression handling, while this class builds the session context, creates and registers
 * the session, and schedules its teardown. startSession must run before endSession has anything to
 * close. endSession clears session and adEvents, so later calls do nothing until a new session
 * starts. Library failures go through reportError, which logs them with the flow's request and
 * response instead of throwing.
 */
package com.fyber.inneractive.sdk.measurement.tracker;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.inneractive.sdk.flow.AdFlowContext;
import com.fyber.inneractive.sdk.network.ErrorLogger;
import com.fyber.inneractive.sdk.util.AppExecutors;
import com.fyber.inneractive.sdk.web.AdWebView;
import com.iab.omid.library.fyber.adsession.AdEvents;
import com.iab.omid.library.fyber.adsession.AdSession;
import com.iab.omid.library.fyber.adsession.AdSessionConfiguration;
import com.iab.omid.library.fyber.adsession.AdSessionContext;
import com.iab.omid.library.fyber.adsession.AdSessionContextType;
import com.iab.omid.library.fyber.adsession.Partner;
import com.iab.omid.library.fyber.publisher.AdSessionStatePublisher;

public abstract class BaseMeasurementTracker {
    @Nullable
    public AdEvents adEvents;
    @NonNull
    public final AdFlowContext flowContext;
    /**
     * Set once the impression has been reported, so subclasses send it at most once per tracker;
     * endSession does not reset it.
     */
    public boolean impressionSent = false;
    @NonNull
    public final Partner partner;
    /**
     * Null until startSession creates a session, and null again after endSession; subclasses check
     * it before using adEvents.
     */
    @Nullable
    public AdSession session;
    @Nullable
    public WebView webView;
    /**
     * Built with a reference back to this tracker; startSession installs it on the publisher's
     * WebView when that WebView differs from the ad's.
     */
    @NonNull
    public final TrackerWebViewClient webViewClient = new TrackerWebViewClient(this);

    public abstract AdSessionConfiguration createConfiguration();

    public abstract void reportUnsupported();

    public abstract void trackImpression();

    public BaseMeasurementTracker(@NonNull Partner partner, @Nullable AdWebView adWebView, @NonNull AdFlowContext adFlowContext) {
        this.partner = partner;
        this.webView = adWebView;
        this.flowContext = adFlowContext;
    }

    public void startSession(AdWebView adWebView) {
        AdSessionContext adSessionContext;
        try {
            // The subclass builds the configuration first; if that call throws, the outer catch
            // reports it and no session is created.
            AdSessionConfiguration createConfiguration = createConfiguration();
            try {
                Partner partner = this.partner;
                com.iab.omid.library.fyber.utils.g.b(partner, "Partner is null");
                com.iab.omid.library.fyber.utils.g.b(adWebView, "WebView is null");
                // If either argument check fails, the error is reported and the context falls back
                // to null, which is still passed to createAdSession.
                adSessionContext = new AdSessionContext(partner, adWebView, null, null, "", "", AdSessionContextType.HTML);
            } catch (Throwable th) {
                reportError(th);
                adSessionContext = null;
            }
            com.iab.omid.library.fyber.adsession.a_2 adSessionImpl = AdSession.createAdSession(createConfiguration, adSessionContext);
            this.session = adSessionImpl;
            AdSessionStatePublisher adSessionStatePublisher = adSessionImpl.e;
            if (adSessionStatePublisher != null) {
                WebView publisherWebView = adSessionStatePublisher.i();
                // Only a separate WebView held by the publisher gets the tracker's client; the
                // ad's own WebView is left as it is.
                if (publisherWebView != null && publisherWebView != adWebView) {
                    publisherWebView.setWebViewClient(this.webViewClient);
                }
            }
            // session is assigned before the view is registered, so if registration throws,
            // session stays set and endSession can still close it.
            this.session.registerAdView(adWebView);
            this.session.f();
        } catch (Throwable th2) {
            reportError(th2);
        }
    }

    public final void reportError(@NonNull Throwable th) {
        String message = strings.StringConcat.concat("OpenMeasurementTracker - ", th.getMessage());
        AdFlowContext adFlowContext = this.flowContext;
        // With no flow context, the request and response are logged as null.
        ErrorLogger.logError(th.getClass().getSimpleName(), message, adFlowContext != null ? adFlowContext.request : null, adFlowContext != null ? adFlowContext.getResponse() : null);
    }

    public final void endSession(boolean z) {
        int i;
        if (this.session != null) {
            try {
                // Wrapped so that a library failure is reported while the delayed cleanup is still
                // scheduled.
                this.session.c();
            } catch (Throwable th) {
                reportError(th);
            }
            // Runs the cleanup immediately when requested, otherwise after one second
            if (z) {
                i = 0;
            } else {
                i = 1000;
            }
            // The fields are cleared right away rather than in the runnable, so a second
            // endSession call before the runnable runs finds no session and does nothing.
            AppExecutors.handler.postDelayed(new EndSessionRunnable(this), i);
            this.session = null;
            this.adEvents = null;
        }
    }
}
