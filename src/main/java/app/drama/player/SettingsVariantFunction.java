/*
 * Turns a switch toggle into one tracking event sent through EventTracker.sendBatch. invoke
 * receives the new state as a Boolean and builds the same two parameters twice, once as a Map and
 * once as an Android Bundle. It wraps them in EventParams under an event name chosen by variant
 * and returns Unit, which fits a Kotlin one-argument callback. The only outside state it reads is
 * the host's canSearch flag, and it reads that at call time, not at construction.
 */
package app.drama.player;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.Map;

import app.events.EventParams;
import app.events.EventTracker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import ads.core.AdManager;

/**
 * Toggle handler that reports a switch change as a tracking event.
 *
 * <p>The {@link #variant} picks the event name: 0 → "shortya4",
 * 1 → "shortya5" (preceded by an {@code AdManager} call), any other value →
 * "shortya6". Both the map and the bundle of the event carry "drajoy"
 * (21 or 4, from the host's flag) and "shortas" (1 when switched on,
 * else 2).</p>
 */
public final class SettingsVariantFunction implements Function1 {

    /**
     * The variant is fixed at construction and switched on in every call, so a single instance
     * always reports the same event name.
     */
    public final int variant;
    public final SortedPlayFragment settings;

    public SettingsVariantFunction(SortedPlayFragment settings, int variant) {
        this.variant = variant;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object isOpenValue) {
        switch (variant) {
            case 1: {
                // Only this branch calls AdManager, and it does so before the argument is unboxed,
                // so the ad call runs even when the argument is not a Boolean.
                AdManager.loadAd(AdManager.yellowAd);
                CoroutineScope track = EventTracker.scope;
                // Unboxing throws NullPointerException for a null argument and ClassCastException
                // for one that is not a Boolean.
                boolean enabled = ((Boolean) isOpenValue).booleanValue();
                // Worked example: canSearch true and switched on gives drajoy=21, shortas=1;
                // canSearch false and switched off gives drajoy=4, shortas=2.
                Pair pair1A = new Pair("drajoy", this.settings.canSearch ? (Integer) 21 : (Integer) 4);
                Pair pair1B = new Pair("shortas", enabled ? (Integer) 1 : (Integer) 2);
                Map pair1_map = MapsKt.mapOf(pair1A, pair1B);
                Pair pair2A = new Pair("drajoy", this.settings.canSearch ? (Integer) 21 : (Integer) 4);
                Pair pair2B = new Pair("shortas", enabled ? (Integer) 1 : (Integer) 2);
                // The Bundle repeats the map's values from fresh Pair objects, so a change to any
                // parameter must be made in both places to keep the two equal.
                Bundle pair2_bundle2 = BundleKt.bundleOf(pair2A, pair2B);
                EventParams event = new EventParams("shortya5", pair1_map, pair2_bundle2);
                EventTracker.sendBatch(CollectionsKt.listOf(event));
                return Unit.a;
            }

            case 0: {
                CoroutineScope track = EventTracker.scope;
                boolean enabled = ((Boolean) isOpenValue).booleanValue();
                Pair pair1A = new Pair("drajoy", this.settings.canSearch ? (Integer) 21 : (Integer) 4);
                Pair pair1B = new Pair("shortas", enabled ? (Integer) 1 : (Integer) 2);
                Map pair1_map = MapsKt.mapOf(pair1A, pair1B);
                Pair pair2A = new Pair("drajoy", this.settings.canSearch ? (Integer) 21 : (Integer) 4);
                Pair pair2B = new Pair("shortas", enabled ? (Integer) 1 : (Integer) 2);
                Bundle pair2_bundle2 = BundleKt.bundleOf(pair2A, pair2B);
                EventParams event = new EventParams("shortya4", pair1_map, pair2_bundle2);
                EventTracker.sendBatch(CollectionsKt.listOf(event));
                return Unit.a;
            }

            // Every value other than 0 and 1, negatives included, lands here, so an unexpected
            // variant still sends an event instead of failing.
            default: {
                CoroutineScope track = EventTracker.scope;
                boolean enabled = ((Boolean) isOpenValue).booleanValue();
                Pair pair1A = new Pair("drajoy", this.settings.canSearch ? (Integer) 21 : (Integer) 4);
                Pair pair1B = new Pair("shortas", enabled ? (Integer) 1 : (Integer) 2);
                Map pair1_map = MapsKt.mapOf(pair1A, pair1B);
                Pair pair2A = new Pair("drajoy", this.settings.canSearch ? (Integer) 21 : (Integer) 4);
                Pair pair2B = new Pair("shortas", enabled ? (Integer) 1 : (Integer) 2);
                Bundle pair2_bundle2 = BundleKt.bundleOf(pair2A, pair2B);
                EventParams event = new EventParams("shortya6", pair1_map, pair2_bundle2);
                EventTracker.sendBatch(CollectionsKt.listOf(event));
                return Unit.a;
            }
        }
    }
}
