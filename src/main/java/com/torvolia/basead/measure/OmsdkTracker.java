/*
 * Drives one ad's measurement session through numbered events. Callers set the duration, mute
 * state, root view and extra views, then call trackEvent with codes. Code 201 creates, registers
 * and starts the session, 114 sends the one-time impression and fetches the media reporter, the
 * 2xx codes forward playback milestones, 113 reports a skip and 112 finishes the session. Guards
 * run on the caller's thread, while the work and every change to the session fields run on
 * TaskScheduler. A failed session creation sets measureFailed, which silences all later events.
 */
package com.torvolia.basead.measure;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.torvolia.basead.AdContextHolder;
import com.torvolia.basead.ad.AdValidator;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.OmsdkSettings;
import com.torvolia.core.common.track.TrackLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OmsdkTracker {
    private final String tag = "oo";

    OfferClickInfo adData;
    CacheConfig config;

    /**
     * The tracker holds these views weakly so it never keeps them alive; views already collected
     * are skipped when the session registers views.
     */
    private WeakReference<View> rootView;
    private List<WeakReference<View>> measuredViews;

    /**
     * Event 201 sets this field and event 112 clears it; event 114 fetches the ad and media
     * reporters from it lazily.
     */
    AdSessionHandler adSession;
    AdEventsApi adEvents;
    MediaEventsApi videoEvents;

    float duration;
    float volume;

    private boolean destroyed;
    /**
     * Guards event 114 so that the impression is attempted at most once, even when the first
     * attempt sends nothing.
     */
    private boolean started;
    /**
     * Set when session creation fails or no target is given; trackEvent then ignores every event.
     */
    boolean measureFailed;
    private boolean enabled;

    public OmsdkTracker(OfferClickInfo ad, CacheConfig config) {
        this.adData = ad;
        this.config = config;
        destroyed = false;
        started = false;
        measureFailed = false;
        OmsdkSettings.init();
        enabled = OmsdkSettings.isEnabled();
        if (!enabled) {
            TaskScheduler.getInstance().isDebug();
        }
    }

    private static boolean isSdkEnabled() {
        return OmSdk.getInstance().isAvailable();
    }

    /**
     * Logs a step and error with the provider version and a status string: "1" when isReady is
     * true, otherwise "3" if the ad has HTML source and "2" if it does not.
     */
    private void reportEvent(String step, String error) {
        String status;
        if (!isReady()) {
            status = !TextUtils.isEmpty(adData.getHtmlSource()) ? "3" : "2";
        } else {
            status = "1";
        }
        TrackLog.record(config, adData,
                OmSdk.getInstance().getVersion(), status, false,
                step, error);
    }

    /**
     * Only sets a flag that is checked when an event is queued, and the session is left open.
     * Queue event 112 before this call to finish the session; events already queued still run.
     */
    public final void destroy() {
        destroyed = true;
    }

    /**
     * Collects the views handed to the session as friendly views on event 201. A null view is
     * ignored, duplicates are kept, and views added after 201 has run are never registered.
     */
    public final void addMeasuredView(View view) {
        if (view != null) {
            if (measuredViews == null) {
                measuredViews = new ArrayList<>();
            }
            measuredViews.add(new WeakReference(view));
        }
    }

    /**
     * Each guard returns silently, so an ad without a video URL, or a tracker whose session
     * failed, produces neither events nor logs.
     */
    public final void trackEvent(final int event, final View target) {
        if (destroyed) {
            return;
        }
        if (!enabled) {
            return;
        }
        if (!isSdkEnabled()) {
            return;
        }
        if (measureFailed) {
            return;
        }
        if (TextUtils.isEmpty(adData.getVideoUrl())) {
            return;
        }

        TaskScheduler.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                // The context comes from the scheduler, then AdContextHolder, then the target's
                // application context. It may stay null, which blocks the WebView branch of event
                // 201.
                Context context = TaskScheduler.getInstance().getContext();
                if (context == null) {
                    context = AdContextHolder.getInstance().getContext();
                }
                if (context == null && target != null) {
                    Context targetContext = target.getContext();
                    if (targetContext != null) {
                        context = targetContext.getApplicationContext();
                    }
                }
                try {
                    switch (event) {
                        case 112:
                            if (adSession != null) {
                                // Clearing the reference lets a later 201 create a fresh session;
                                // the cached adEvents and videoEvents are kept.
                                adSession.finish();
                                adSession = null;
                            }
                            break;
                        case 113:
                            if (videoEvents != null) {
                                videoEvents.sendSkipped();
                            }
                            break;
                        case 114:
                            // impression is reported only once
                            if (started) {
                                return;
                            }
                            // started is set before the readiness check, so when isReady is true
                            // nothing is sent and later 114 events are still ignored.
                            started = true;
                            if (!isReady()) {
                                // On this path the reporters come from the session that 201
                                // created. If 114 is queued before 201, the error is logged, both
                                // reporters stay null, and the impression is never retried.
                                boolean isHtml = !TextUtils.isEmpty(adData.getHtmlSource());
                                if (adSession != null && adEvents == null) {
                                    adEvents = adSession.getAdEvents();
                                }
                                if (adEvents != null) {
                                    // The HTML-source flag is passed as the muted argument, and
                                    // then the impression is sent.
                                    adEvents.sendAudioStateChange(isHtml);
                                    adEvents.sendImpression();
                                } else {
                                    TrackLog.record("Omsdk Exception",
                                            "create omsdkAdEvent fail:is empty",
                                            TaskScheduler.getInstance().getLogTag());
                                }
                                // The media reporter is fetched only for ads with HTML source;
                                // otherwise videoEvents stays null and codes 202 to 212 do
                                // nothing.
                                if (isHtml && adSession != null && videoEvents == null) {
                                    videoEvents = adSession.getVideoEvents();
                                }
                            }
                            break;
                        case 201:
                            // create and start the measurement session for the target view
                            if (target == null) {
                                // A missing target is logged and then treated as a failure, so
                                // measureFailed blocks all later events.
                                reportEvent("2", "omsdkMeasureView is empty");
                                measureFailed = true;
                                return;
                            }
                            if (isReady()) {
                                // The ready path needs a WebView target, a context and a non-empty
                                // fallback URL. An empty fallback URL leaves adSession unchanged
                                // and logs nothing.
                                if (target instanceof WebView && context != null) {
                                    if (!TextUtils.isEmpty(adData.getFallbackUrl())) {
                                        adSession = OmSdk.getInstance().createSession(
                                                context, (WebView) target, adData, config);
                                    }
                                } else {
                                    // Reached for a non-WebView target, and also when no context
                                    // was found, with the same message.
                                    reportEvent("2", "omsdkMeasureView is not webview");
                                }
                            } else {
                                boolean isHtml = !TextUtils.isEmpty(adData.getHtmlSource());
                                // The not-ready path builds the session from the HTML flag alone
                                // and passes the context even when it is null.
                                adSession = OmSdk.getInstance().createSession(
                                        context, isHtml, adData, config);
                            }
                            if (adSession != null) {
                                adSession.registerAdView(target);
                                if (rootView != null) {
                                    View rootView = (View) OmsdkTracker.this.rootView.get();
                                    if (rootView != null) {
                                        adSession.registerAdView(rootView);
                                    }
                                }
                                if (measuredViews != null && !measuredViews.isEmpty()) {
                                    // Builds a snapshot of the views still alive and leaves the
                                    // stored weak references untouched.
                                    List<View> views = new ArrayList<>();
                                    for (int i = 0; i < measuredViews.size(); i++) {
                                        View view = (View) ((WeakReference) measuredViews.get(i)).get();
                                        if (view != null) {
                                            views.add(view);
                                        }
                                    }
                                    adSession.addFriendlyViews(views);
                                }
                                adSession.start();
                            } else {
                                // A null session here, including one skipped because the fallback
                                // URL was empty, stops all further events for this tracker.
                                measureFailed = true;
                            }
                            break;
                        case 202:
                            if (videoEvents != null) {
                                // Sends the duration and volume last set; both default to 0 if
                                // their setters were never called.
                                videoEvents.sendStart(duration, volume);
                            }
                            break;
                        case 203:
                            if (videoEvents != null) {
                                videoEvents.sendFirstQuartile();
                            }
                            break;
                        case 204:
                            if (videoEvents != null) {
                                videoEvents.sendBufferStart();
                            }
                            break;
                        case 205:
                            if (videoEvents != null) {
                                videoEvents.sendMidpoint();
                            }
                            break;
                        case 206:
                            if (videoEvents != null) {
                                videoEvents.sendThirdQuartile();
                            }
                            break;
                        case 207:
                            if (videoEvents != null) {
                                videoEvents.sendComplete();
                            }
                            break;
                        case 208:
                            if (videoEvents != null) {
                                videoEvents.sendPause();
                            }
                            break;
                        case 209:
                            if (videoEvents != null) {
                                videoEvents.sendResume();
                            }
                            break;
                        case 210:
                            if (videoEvents != null) {
                                videoEvents.sendBufferFinish();
                            }
                            break;
                        case 211:
                            // Unlike the other media codes, 211 also needs a live session, so it
                            // is dropped once 112 has run.
                            if (videoEvents != null && adSession != null) {
                                videoEvents.sendAdUserInteraction();
                            }
                            break;
                        case 212:
                            if (videoEvents != null) {
                                videoEvents.sendVolumeChange(volume);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Throwable throwable) {
                    // Any failure, including one thrown by the provider, is logged with its event
                    // code and leaves measureFailed unchanged, so later events are still tried.
                    if (TaskScheduler.getInstance().isDebug()) {
                        throwable.printStackTrace();
                    }
                    TrackLog.record("Omsdk Exception", "handle:" + event + " with throwable:"
                            + throwable.getMessage(), TaskScheduler.getInstance().getLogTag());
                }
            }
        });
    }

    /**
     * The value is narrowed from long to float, for example 30000 becomes 30000.0f; very large
     * values lose precision.
     */
    public final void setDuration(long duration) {
        this.duration = (float) duration;
    }

    /**
     * A null view keeps the previously set root; the root is read only when event 201 runs.
     */
    public final void setRootView(View view) {
        if (view != null) {
            rootView = new WeakReference<>(view);
        }
    }

    /**
     * Produces only two levels, 0.0 when muted and 1.0 otherwise, which codes 202 and 212 use.
     */
    public final void setMuted(boolean isMuted) {
        if (isMuted) {
            volume = 0.0f;
        } else {
            volume = 1.0f;
        }
    }

    /**
     * True only when AdValidator.isValid returns false and the ad reports measurement data; this
     * result picks the branch in events 114 and 201 and the status in reportEvent.
     */
    public final boolean isReady() {
        return !AdValidator.isValid(adData, config) && adData.hasMeasurement();
    }
}
