/*
 * Connects an interstitial ad's listener callbacks to a suspended load and to the click, close and
 * impression handlers held on an AdData, and also serves as a view binding. As a listener, first
 * must be the load's continuation, second the AdData and third the TUInterstitial being loaded. As
 * a binding, only first is read, as the root view. Load success and failure each resume the
 * continuation at most once, behind its isActive() check, and a click also sets the shared
 * AdManager.isAdBusy flag.
 */
package ads.core;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBinding;

import app.events.EventParams;
import app.events.EventTracker;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.interstitial.api.TUInterstitial;
import com.torvolia.interstitial.api.TUInterstitialListener;

import ads.model.AdData;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class InterstitialListenerAdapter implements TUInterstitialListener, ViewBinding {
    // selects which root view type getRoot returns
    public final int kind;
    /**
     * Holds the load continuation in listener use or the root view in binding use; the listener
     * methods never look at kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public InterstitialListenerAdapter(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void onInterstitialAdClicked(TUAdInfo adInfo) {
        ClickOrPlayAction clickOrPlayAction = ((AdData) this.second).onClick;
        if (clickOrPlayAction != null) {
            clickOrPlayAction.invoke(adInfo);
        }
        // Set only after the click handler has run, and only ever set to true here.
        AdManager.isAdBusy = true;
    }

    public void onInterstitialAdClose(TUAdInfo adInfo) {
        LazyViewFactory lazyViewFactory = ((AdData) this.second).onClose;
        if (lazyViewFactory != null) {
            lazyViewFactory.invoke();
        }
    }

    /**
     * Reports the failure, then passes null to the continuation, guarded by the same isActive() check as
     * a successful load.
     */
    public void onInterstitialAdLoadFail(AdError adError) {
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.first;
        Integer position = ((AdData) this.second).position;
        Pair positionPair = new Pair("drajoy", position);
        String fallback = "error";
        // Falls back to "error" when adError is null or its platform message is null, so the event
        // always carries a message value.
        Pair messagePair = new Pair("beaane", adError != null && adError.getPlatformMSG() != null ? adError.getPlatformMSG() : fallback);
        // The same position and message pairs are built a second time for the Bundle, so the map
        // and the bundle carry equal contents.
        Integer bundlePosition = ((AdData) this.second).position;
        Pair bundlePositionPair = new Pair("drajoy", bundlePosition);
        Pair bundleMessagePair;
        if (adError != null) {
            bundleMessagePair = new Pair("beaane", adError.getPlatformMSG() != null ? adError.getPlatformMSG() : fallback);
        } else {
            bundleMessagePair = new Pair("beaane", fallback);
        }
        EventTracker.sendBatch(CollectionsKt.listOf(new EventParams("shortya50", MapsKt.mapOf(positionPair, messagePair), BundleKt.bundleOf(bundlePositionPair, bundleMessagePair))));
        if (continuation.isActive()) {
            // Resuming with null tells the waiting caller that no ad is available, while AdData.ad
            // keeps whatever it held before.
            continuation.resumeWith(null);
        }
    }

    public void onInterstitialAdLoaded() {
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.first;
        // The ad is stored on AdData before the continuation receives it. A failed isActive() check
        // leaves AdData unchanged.
        if (continuation.isActive()) {
            TUInterstitial interstitial = (TUInterstitial) this.third;
            ((AdData) this.second).ad = interstitial;
            continuation.resumeWith(interstitial);
        }
    }

    public void onInterstitialAdShow(TUAdInfo adInfo) {
        // A null adInfo skips the impression handler entirely.
        if (adInfo == null) {
            return;
        }
        AdShowCallback adShowCallback = ((AdData) this.second).onImpress;
        if (adShowCallback != null) {
            adShowCallback.invoke(adInfo);
        }
    }

    public void onInterstitialAdVideoEnd(TUAdInfo adInfo) {
    }

    public void onInterstitialAdVideoError(AdError adError) {
        // A video playback error runs the same onClose handler as a normal close.
        LazyViewFactory lazyViewFactory = ((AdData) this.second).onClose;
        if (lazyViewFactory != null) {
            lazyViewFactory.invoke();
        }
    }

    public void onInterstitialAdVideoStart(TUAdInfo adInfo) {
    }

    public View getRoot() {
        switch (this.kind) {
            case 1:
                // Kinds 1 and 2 both expect a ConstraintLayout and any other kind expects a
                // FrameLayout; a first of another type fails here with ClassCastException.
                return (ConstraintLayout) this.first;
            case 2:
                return (ConstraintLayout) this.first;
            default:
                return (FrameLayout) this.first;
        }
    }
}
