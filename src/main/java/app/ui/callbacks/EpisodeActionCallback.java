/*
 * Turns an Integer passed to invoke into a batch of analytics events and hands the whole batch to
 * EventTracker.sendBatch in one call. The constructor fixes an optional leading EventParams and a
 * kind, and invoke picks one of four event layouts by kind. Every layout includes a "shortya3"
 * event whose payload is built twice, once as a Map and once as an Android Bundle with the same
 * keys and values. Its "beaane" value reflects AdManager.isDailyLimitReached at the moment of the
 * call.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import ads.core.AdManager;
import ads.core.ParamFactory;

import app.events.EventParams;
import app.events.EventTracker;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class EpisodeActionCallback implements Function1 {
    // selects which of the variants in invoke runs
    public final int kind;
    /**
     * Placed at the front of the batch so it is sent ahead of the generated events; kinds 0 and 1
     * leave it out when it is null.
     */
    public final EventParams event;

    /**
     * The event comes first and the kind second, the reverse of the field order.
     */
    public EpisodeActionCallback(EventParams event, int i) {
        this.kind = i;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        EventParams eventParams = this.event;
        // Values 0, 1 and 2 have their own branch; any other kind, negative ones included, takes
        // the default branch with drajoy 9.
        switch (kind) {
            case 0:
                // obj must be an Integer, since anything else fails the cast with
                // ClassCastException; the value goes unchanged into "shortas".
                Integer drameid = (Integer) obj;
                // With a held event the batch has three entries in order: that event, then
                // shortya3 with drajoy 7, then shornee3 with shortas fixed at 1. Without one, only
                // the last two are sent.
                if (eventParams != null) {
                    // beaane is "2" when the daily limit is reached and "1" otherwise; it is
                    // evaluated once for the map and again for the bundle.
                    EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{eventParams, new EventParams("shortya3", MapsKt.mapOf(new Pair("drajoy", 7), new Pair("shortas", drameid), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")), BundleKt.bundleOf(new Pair("drajoy", 7), new Pair("shortas", drameid), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3"))), new EventParams("shornee3", ParamFactory.singletonMap("shortas", 1), ParamFactory.bundleInt(1, "shortas"))}));
                } else {
                    EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya3", MapsKt.mapOf(new Pair("drajoy", 7), new Pair("shortas", drameid), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")), BundleKt.bundleOf(new Pair("drajoy", 7), new Pair("shortas", drameid), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3"))), new EventParams("shornee3", ParamFactory.singletonMap("shortas", 1), ParamFactory.bundleInt(1, "shortas"))}));
                }
                // Unit.INSTANCE is returned because Function1 callers on the Kotlin side expect a
                // Unit result.
                return Unit.INSTANCE;
            case 1:
                Integer drameid2 = (Integer) obj;
                // Same steps as kind 0, except that the shornee3 bundle is made with bundleOf
                // directly rather than with ParamFactory.bundleInt.
                if (eventParams != null) {
                    EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{eventParams, new EventParams("shortya3", MapsKt.mapOf(new Pair("drajoy", 7), new Pair("shortas", drameid2), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")), BundleKt.bundleOf(new Pair("drajoy", 7), new Pair("shortas", drameid2), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3"))), new EventParams("shornee3", ParamFactory.singletonMap("shortas", 1), BundleKt.bundleOf(new Pair("shortas", 1)))}));
                } else {
                    EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya3", MapsKt.mapOf(new Pair("drajoy", 7), new Pair("shortas", drameid2), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")), BundleKt.bundleOf(new Pair("drajoy", 7), new Pair("shortas", drameid2), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3"))), new EventParams("shornee3", ParamFactory.singletonMap("shortas", 1), BundleKt.bundleOf(new Pair("shortas", 1)))}));
                }
                return Unit.INSTANCE;
            case 2:
                Integer drameid3 = (Integer) obj;
                // Kind 2 sends a two-entry batch: the held event at index 0, then shortya3 with
                // drajoy 21. No shornee3 event is added here.
                Pair pair = new Pair("drajoy", 21);
                Pair pair2 = new Pair("shortas", drameid3);
                Pair pair3 = new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1");
                Pair pair4 = new Pair("drameze", "3");
                Map map = MapsKt.mapOf(pair, pair2, pair3, pair4);
                EventParams[] eventParamsArr = new EventParams[2];
                eventParamsArr[0] = eventParams;
                Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", 21), new Pair("shortas", drameid3), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3"));
                eventParamsArr[1] = new EventParams("shortya3", map, bundle);
                EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr));
                return Unit.INSTANCE;
            default:
                Integer drameid4 = (Integer) obj;
                // The default branch mirrors kind 2 but with drajoy 9. For example, kind 5 with
                // drameid4 = 12 yields shortya3 carrying drajoy 9 and shortas 12.
                Pair pair5 = new Pair("drajoy", 9);
                Pair pair6 = new Pair("shortas", drameid4);
                Pair pair7 = new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1");
                Pair pair8 = new Pair("drameze", "3");
                Map map2 = MapsKt.mapOf(pair5, pair6, pair7, pair8);
                EventParams[] eventParamsArr2 = new EventParams[2];
                eventParamsArr2[0] = eventParams;
                Bundle bundle2 = BundleKt.bundleOf(new Pair("drajoy", 9), new Pair("shortas", drameid4), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3"));
                eventParamsArr2[1] = new EventParams("shortya3", map2, bundle2);
                EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr2));
                return Unit.INSTANCE;
        }
    }
}
