package app.ui.callbacks;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.nativead.api.TUNativeAdView;
import com.torvolia.nativead.api.TUNativeEventExListener;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ads.core.AdManager;
import app.events.EventParams;
import app.events.EventTracker;
import app.storage.PreferenceStore;

public final class AdEventListener implements TUNativeEventExListener {
    public final int kind;

    public AdEventListener(int kind) {
        this.kind = kind;
    }

    private final void onFirstVideoEnd(TUNativeAdView view) {
    }

    private final void onSecondVideoEnd(TUNativeAdView view) {
    }

    private final void onThirdVideoEnd(TUNativeAdView view) {
    }

    private final void onFourthVideoEnd(TUNativeAdView view) {
    }

    private final void onFifthVideoEnd(TUNativeAdView view) {
    }

    private final void onFirstVideoProgress(TUNativeAdView view, int i) {
    }

    private final void onSecondVideoProgress(TUNativeAdView view, int i) {
    }

    private final void onThirdVideoProgress(TUNativeAdView view, int i) {
    }

    private final void onFourthVideoProgress(TUNativeAdView view, int i) {
    }

    private final void onFifthVideoProgress(TUNativeAdView view, int i) {
    }

    private final void onFirstVideoStart(TUNativeAdView view) {
    }

    private final void onSecondVideoStart(TUNativeAdView view) {
    }

    private final void onThirdVideoStart(TUNativeAdView view) {
    }

    private final void onFourthVideoStart(TUNativeAdView view) {
    }

    private final void onFifthVideoStart(TUNativeAdView view) {
    }

    private final void onFirstDeeplink(TUNativeAdView view, TUAdInfo adInfo, boolean z) {
    }

    private final void onSecondDeeplink(TUNativeAdView view, TUAdInfo adInfo, boolean z) {
    }

    private final void onThirdDeeplink(TUNativeAdView view, TUAdInfo adInfo, boolean z) {
    }

    private final void onFourthDeeplink(TUNativeAdView view, TUAdInfo adInfo, boolean z) {
    }

    private final void onFifthDeeplink(TUNativeAdView view, TUAdInfo adInfo, boolean z) {
    }

    @Override
    public final void onAdClicked(TUNativeAdView view, TUAdInfo adInfo) {
        switch (this.kind) {
            case 0: {
                int clickCount = ((Number) PreferenceStore.get(0, "ad_click_key")).intValue();
                EventParams[] events = new EventParams[1];
                PreferenceStore.put(clickCount + 1, "ad_click_key");
                AdManager.isAdBusy = true;
                Map map = MapsKt.mapOf(new Pair("drajoy", 32), new Pair("shortas", 1));
                Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 32), new Pair("shortas", 1));
                events[0] = new EventParams("shortya4", map, bundle);
                EventTracker.sendBatch(CollectionsKt.listOf(events));
                return;
            }
            case 1: {
                AdManager.isAdBusy = true;
                PreferenceStore.put(((Number) PreferenceStore.get(0, "ad_click_key")).intValue() + 1, "ad_click_key");
                EventParams[] events = new EventParams[1];
                Map map = MapsKt.mapOf(new Pair("drajoy", 33), new Pair("shortas", 1));
                Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 33), new Pair("shortas", 1));
                events[0] = new EventParams("shortya4", map, bundle);
                EventTracker.sendBatch(CollectionsKt.listOf(events));
                return;
            }
            case 2: {
                AdManager.isAdBusy = true;
                PreferenceStore.put(((Number) PreferenceStore.get(0, "ad_click_key")).intValue() + 1, "ad_click_key");
                EventParams[] events = new EventParams[1];
                Map map = MapsKt.mapOf(new Pair("drajoy", 20), new Pair("shortas", 1));
                Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 20), new Pair("shortas", 1));
                events[0] = new EventParams("shortya4", map, bundle);
                EventTracker.sendBatch(CollectionsKt.listOf(events));
                return;
            }
            case 3: {
                AdManager.isAdBusy = true;
                PreferenceStore.put(((Number) PreferenceStore.get(0, "ad_click_key")).intValue() + 1, "ad_click_key");
                EventParams[] events = new EventParams[1];
                Map map = MapsKt.mapOf(new Pair("drajoy", 22), new Pair("shortas", 1));
                Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 22), new Pair("shortas", 1));
                events[0] = new EventParams("shortya4", map, bundle);
                EventTracker.sendBatch(CollectionsKt.listOf(events));
                return;
            }
            default: {
                int clickCount = ((Number) PreferenceStore.get(0, "ad_click_key")).intValue();
                EventParams[] events = new EventParams[1];
                PreferenceStore.put(clickCount + 1, "ad_click_key");
                AdManager.isAdBusy = true;
                Map map = MapsKt.mapOf(new Pair("drajoy", 22), new Pair("shortas", 1));
                Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 22), new Pair("shortas", 1));
                events[0] = new EventParams("shortya4", map, bundle);
                EventTracker.sendBatch(CollectionsKt.listOf(events));
                return;
            }
        }
    }

    @Override
    public final void onAdImpressed(TUNativeAdView view, TUAdInfo adInfo) {
        switch (this.kind) {
            case 0:
                if (adInfo != null) {
                    EventTracker.reportAdRevenue(adInfo, AdManager.secondNativeAdSlot, "other_sense", "Null");
                    PreferenceStore.put(((Number) PreferenceStore.get(0, "ad_show_key")).intValue() + 1, "ad_show_key");
                    EventParams[] events = new EventParams[1];
                    Map map = MapsKt.mapOf(new Pair("drajoy", 32), new Pair("shortas", 1));
                    Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 32), new Pair("shortas", 1));
                    events[0] = new EventParams("shortya6", map, bundle);
                    EventTracker.sendBatch(CollectionsKt.listOf(events));
                }
                return;
            case 1:
                if (adInfo != null) {
                    EventTracker.reportAdRevenue(adInfo, AdManager.secondNativeAdSlot, "other_sense", "Null");
                    PreferenceStore.put(((Number) PreferenceStore.get(0, "ad_show_key")).intValue() + 1, "ad_show_key");
                    EventParams[] events = new EventParams[1];
                    Map map = MapsKt.mapOf(new Pair("drajoy", 33), new Pair("shortas", 1));
                    Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 33), new Pair("shortas", 1));
                    events[0] = new EventParams("shortya6", map, bundle);
                    EventTracker.sendBatch(CollectionsKt.listOf(events));
                }
                return;
            case 2:
                if (adInfo != null) {
                    EventTracker.reportAdRevenue(adInfo, AdManager.nativeAdSlot, "other_sense", "Null");
                    PreferenceStore.put(((Number) PreferenceStore.get(0, "ad_show_key")).intValue() + 1, "ad_show_key");
                    EventParams[] events = new EventParams[1];
                    Map map = MapsKt.mapOf(new Pair("drajoy", 20), new Pair("shortas", 1));
                    Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 20), new Pair("shortas", 1));
                    events[0] = new EventParams("shortya6", map, bundle);
                    EventTracker.sendBatch(CollectionsKt.listOf(events));
                }
                return;
            case 3:
                if (adInfo != null) {
                    EventTracker.reportAdRevenue(adInfo, AdManager.nativeAdSlot, "other_sense", "Null");
                    PreferenceStore.put(((Number) PreferenceStore.get(0, "ad_show_key")).intValue() + 1, "ad_show_key");
                    EventParams[] events = new EventParams[1];
                    Map map = MapsKt.mapOf(new Pair("drajoy", 22), new Pair("shortas", 1));
                    Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 22), new Pair("shortas", 1));
                    events[0] = new EventParams("shortya6", map, bundle);
                    EventTracker.sendBatch(CollectionsKt.listOf(events));
                }
                return;
            default:
                if (adInfo != null) {
                    EventTracker.reportAdRevenue(adInfo, AdManager.nativeAdSlot, "other_sense", "Null");
                    PreferenceStore.put(((Number) PreferenceStore.get(0, "ad_show_key")).intValue() + 1, "ad_show_key");
                    EventParams[] events = new EventParams[1];
                    Map map = MapsKt.mapOf(new Pair("drajoy", 22), new Pair("shortas", 1));
                    Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 22), new Pair("shortas", 1));
                    events[0] = new EventParams("shortya6", map, bundle);
                    EventTracker.sendBatch(CollectionsKt.listOf(events));
                }
                return;
        }
    }

    @Override
    public final void onAdVideoEnd(TUNativeAdView view) {
    }

    @Override
    public final void onAdVideoProgress(TUNativeAdView view, int i) {
    }

    @Override
    public final void onAdVideoStart(TUNativeAdView view) {
    }

    @Override
    public final void onDeeplinkCallback(TUNativeAdView view, TUAdInfo adInfo, boolean z) {
    }
}
