/*
 * Helpers for an offer's click and tracking flow. handleAdClick posts event reporting to a
 * background executor. OfferInfo offers send a TrackRequest, plus a ReqIdRequest for event 8 whose
 * flag comes from checkAdType, while other offers go through OfferEventTracker; event 21 then
 * records a win event when an install-checked package is present. The remaining static methods
 * answer smaller questions, such as whether an app is installed by deep link or package name, and
 * whether an external OfferClickHandler takes over a click, recording the click in
 * ClickRecordManager when its runnable runs.
 */
package com.torvolia.basead.ad;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torvolia.basead.handler.ImageViewTarget;
import com.torvolia.basead.handler.OfferClickContext;
import com.torvolia.basead.request.ReqIdRequest;
import com.torvolia.basead.request.TrackRequest;
import com.torvolia.core.basead.util.AppChecker;
import com.torvolia.core.common.bidding.AdEventInfo;
import com.torvolia.core.common.bidding.AdInfoBase;
import com.torvolia.core.common.bidding.AdRequestParams;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.bidding.OfferInfo;
import com.torvolia.core.common.cache2.EventRecorder;
import com.torvolia.core.common.lifecycle.SdkContext;
import com.torvolia.core.common.support.InstallUtils;

public final class PreloadReporter {
    /**
     * Integer codes whose names equal their values; the methods here compare raw numbers such as
     * 8, 9, 21 and 35 rather than these names.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_2 = 2;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_29 = 29;
    public static final int CODE_3 = 3;
    public static final int CODE_30 = 30;
    public static final int CODE_31 = 31;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_34 = 34;
    public static final int CODE_35 = 35;
    public static final int CODE_36 = 36;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;

    /**
     * Disabled offers return before anything is queued. For other offers the whole report,
     * including the requests and the install check, runs later on TaskExecutor, so the caller is
     * not blocked and gets no result.
     */
    public static void handleAdClick(final int eventType, final OfferClickInfo offerClickInfo, @NonNull final OfferClickContext offerClickListener) {
        if (offerClickInfo.isDisabled()) {
            return;
        }
        Runnable reportTask = new Runnable() {
            @Override
            public final void run() {
                Thread.currentThread().getName();
                OfferClickInfo currentInfo = offerClickInfo;
                if (currentInfo instanceof OfferInfo) {
                    OfferInfo offerInfo = (OfferInfo) currentInfo;
                    boolean shouldReport = false;
                    // Without a CacheSetting the flag stays false instead of calling checkAdType,
                    // which reads the setting.
                    if (currentInfo.getCacheSetting() != null) {
                        shouldReport = PreloadReporter.checkAdType(eventType, offerClickInfo.getCacheSetting());
                    }
                    if (eventType == 8) {
                        new ReqIdRequest(offerClickListener.requestInfo, offerInfo.getRequestId(), shouldReport).start(0, (com.torvolia.core.common.request.LoadListener) null);
                    }
                    TrackRequest trackRequest = new TrackRequest(eventType, offerInfo, offerClickListener.requestInfo);
                    trackRequest.setExtraInfo(offerClickListener.extraInfo);
                    trackRequest.start(0, (com.torvolia.core.common.request.LoadListener) null);
                } else {
                    OfferEventTracker.track(eventType, (AdInfoBase) currentInfo, offerClickListener);
                }
                // Only event 21 goes on to the install check; every other event type ends after
                // reporting.
                if (eventType != 21) {
                    return;
                }
                OfferClickInfo eventInfo = offerClickInfo;
                if (eventInfo instanceof AdEventInfo) {
                    AdEventInfo adEventInfo = (AdEventInfo) eventInfo;
                    // A win event is recorded only when the install-check flag is 1 and the
                    // package is found; a missing package records nothing.
                    if (adEventInfo.getInstallCheckFlag() == 1) {
                        if (InstallUtils.isPackageInstalled(SdkContext.getInstance().getContext().getApplicationContext(), adEventInfo.getPackageName())) {
                            adEventInfo.getEventId();
                            adEventInfo.getPackageName();
                            EventRecorder.getInstance().recordWinEvent(adEventInfo);
                        } else {
                            adEventInfo.getEventId();
                            adEventInfo.getPackageName();
                        }
                    }
                }
            }
        };
        com.torvolia.core.common.support.thread.TaskExecutor.getInstance().execute(reportTask, 2);
    }

    /**
     * Same install check as the end of handleAdClick's task, but run on the calling thread: flag 1
     * plus an installed package records a win event, and anything else does nothing.
     */
    private static void handleInstallStatus(OfferClickInfo offerClickInfo) {
        if (offerClickInfo instanceof AdEventInfo) {
            AdEventInfo adEventInfo = (AdEventInfo) offerClickInfo;
            if (adEventInfo.getInstallCheckFlag() == 1) {
                if (InstallUtils.isPackageInstalled(SdkContext.getInstance().getContext().getApplicationContext(), adEventInfo.getPackageName())) {
                    adEventInfo.getEventId();
                    adEventInfo.getPackageName();
                    EventRecorder.getInstance().recordWinEvent(adEventInfo);
                    return;
                }
                adEventInfo.getEventId();
                adEventInfo.getPackageName();
            }
        }
    }

    /**
     * Picks which switch governs reporting for an event type. Types 1 to 5, 8 and 35 use
     * getReportSwitch, type 9 uses getSecondaryReportSwitch, and every other type returns false
     * without reading the setting. For example, type 9 with a secondary switch of 1 returns true
     * even if the main switch is 0, while type 7 always returns false. The setting must be
     * non-null for the types that read it.
     */
    public static boolean checkAdType(int eventType, CacheSetting cacheSetting) {
        if (eventType != 1 && eventType != 2 && eventType != 3 && eventType != 4 && eventType != 5 && eventType != 8) {
            if (eventType == 9) {
                return cacheSetting.getSecondaryReportSwitch() == 1;
            }
            if (eventType != 35) {
                return false;
            }
        }
        return cacheSetting.getReportSwitch() == 1;
    }

    /**
     * A deep link that can be opened counts as installed before the package name is tried. If the
     * deep link is absent or cannot be opened but a package name exists, that package's check
     * decides; with neither, the answer is false.
     */
    public static boolean isAppInstalled(Context context, OfferClickInfo offerClickInfo) {
        if (!TextUtils.isEmpty(offerClickInfo.getDeepLinkUrl()) && AppChecker.canOpenDeepLink(context, offerClickInfo.getDeepLinkUrl())) {
            return true;
        }
        if (!TextUtils.isEmpty(offerClickInfo.getPackageName())) {
            return AppChecker.isAppInstalled(context, offerClickInfo.getPackageName());
        }
        return false;
    }

    /**
     * Returns true only when the SDK has an enabled OfferClickHandler and handing the click to it
     * does not throw; any Throwable, including one from the handler, yields false.
     */
    public static boolean tryHandleOfferClick(final Context context, final CacheConfig cacheConfig, final OfferClickInfo offerClickInfo, ImageViewTarget imageViewTarget, String source, final com.torvolia.core.common.callback.InstallCheckHandler installCheckHandler) {
        try {
            com.torvolia.core.common.lifecycle.OfferClickHandler clickHandler = SdkContext.getInstance().getOfferClickHandler();
            if (clickHandler != null && clickHandler.isEnabled()) {
                // An absent ImageViewTarget or empty info is passed as an empty string, never
                // null.
                clickHandler.handleOfferClick(context.getApplicationContext(), cacheConfig, offerClickInfo, source, (imageViewTarget == null || TextUtils.isEmpty(imageViewTarget.info)) ? "" : imageViewTarget.info, new Runnable() {
                    @Override
                    public final void run() {
                        if (offerClickInfo instanceof AdInfoBase) {
                            // The runnable loads stored click records before adding this one,
                            // keyed by offer id, and does so only for AdInfoBase offers.
                            ClickRecordManager.getInstance(context.getApplicationContext()).load();
                            ClickRecordManager.getInstance(context.getApplicationContext()).record(offerClickInfo.getOfferId(), offerClickInfo);
                        }
                    }
                }, installCheckHandler);
                return true;
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or empty package name gives false without asking PackageManager; a lookup
        // that throws, as it does for an unknown package, also gives false.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                context.getPackageManager().getApplicationInfo(packageName, 8192);
                return true;
            } catch (Throwable unused) {
                return false;
            }
        }
        return false;
    }

    /**
     * AdEventInfo offers take their playable flag from the setting, which must be an
     * AdRequestParams; OfferInfo offers use their own playable switch; any other offer type is not
     * playable.
     */
    private static boolean checkPlayableCondition(OfferClickInfo offerClickInfo, CacheSetting cacheSetting) {
        if (offerClickInfo instanceof AdEventInfo) {
            return (cacheSetting instanceof AdRequestParams) && ((AdRequestParams) cacheSetting).getPlayableFlag() == 1;
        }
        return (offerClickInfo instanceof OfferInfo) && ((OfferInfo) offerClickInfo).getPlayableSwitch() == 1;
    }
}
