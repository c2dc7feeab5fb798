/*
 * Builds and sends a two-event analytics batch each time invoke receives an Integer, combining a
 * string read from the held LpasData with ad state. The kind given at construction picks the
 * layout. Kinds 0 and 1 send "shozota22", carrying the schamp string under "shortabe", followed by
 * "shortya3" with drajoy 8. Any other kind sends "shornee2" with that string under "beaane",
 * followed by "shortya3" with drajoy 4. Each event carries its data both as a Map and as a Bundle.
 */
package app.ui.callbacks;

import androidx.core.os.BundleKt;

import ads.core.AdManager;

import app.events.EventParams;
import app.events.EventTracker;

import com.sysaro.rapid.drama.show.data.LpasData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class LpasDataCallback implements Function1 {
    // selects which of the variants in invoke runs
    public final int kind;
    /**
     * Must be non-null when invoke runs, since every branch calls getSchamp on it.
     */
    public final LpasData lpasData;

    /**
     * The data comes first and the kind second.
     */
    public LpasDataCallback(LpasData lpasData, int i) {
        this.kind = i;
        this.lpasData = lpasData;
    }

    @Override
    public final Object invoke(Object obj) {
        LpasData lpasData = this.lpasData;
        // Kinds 0 and 1 run identical steps; only values other than 0 and 1 reach the default
        // branch.
        switch (kind) {
            case 0:
                // obj must be an Integer; it feeds only the shortas entry of the second event.
                Integer drameid = (Integer) obj;
                EventParams[] eventParamsArr = new EventParams[2];
                Pair pair = new Pair("drajoy", 2);
                String schamp = lpasData.getSchamp();
                Map map = MapsKt.mapOf(pair, new Pair("shortabe", schamp));
                // getSchamp is called once for the map and again for the bundle, so each copy
                // holds whatever that call returned.
                String schampAgain = lpasData.getSchamp();
                eventParamsArr[0] = new EventParams("shozota22", map, BundleKt.bundleOf(new Pair("drajoy", 2), new Pair("shortabe", schampAgain)));
                // beaane is "2" once AdManager reports the daily limit reached and "1" otherwise;
                // drameze is always "3".
                EventParams eventParams = new EventParams("shortya3", MapsKt.mapOf(new Pair("drajoy", 8), new Pair("shortas", drameid), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")), BundleKt.bundleOf(new Pair("drajoy", 8), new Pair("shortas", drameid), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")));
                eventParamsArr[1] = eventParams;
                EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr));
                return Unit.INSTANCE;
            case 1:
                Integer drameid2 = (Integer) obj;
                EventParams[] eventParamsArr2 = new EventParams[2];
                Pair pair2 = new Pair("drajoy", 2);
                String schamp2 = lpasData.getSchamp();
                Map map2 = MapsKt.mapOf(pair2, new Pair("shortabe", schamp2));
                String schamp2Again = lpasData.getSchamp();
                eventParamsArr2[0] = new EventParams("shozota22", map2, BundleKt.bundleOf(new Pair("drajoy", 2), new Pair("shortabe", schamp2Again)));
                EventParams eventParams3 = new EventParams("shortya3", MapsKt.mapOf(new Pair("drajoy", 8), new Pair("shortas", drameid2), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")), BundleKt.bundleOf(new Pair("drajoy", 8), new Pair("shortas", drameid2), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")));
                eventParamsArr2[1] = eventParams3;
                EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr2));
                return Unit.INSTANCE;
            // Here the schamp string moves to the beaane key and shortas is fixed at 1, while the
            // shortya3 event's own shortas carries the passed Integer. For example, obj = 6 gives
            // shornee2{shortas 1, beaane schamp} and then shortya3{drajoy 4, shortas 6}.
            default:
                Integer drameid3 = (Integer) obj;
                EventParams[] eventParamsArr3 = new EventParams[2];
                Pair pair3 = new Pair("shortas", 1);
                String schamp3 = lpasData.getSchamp();
                Map map3 = MapsKt.mapOf(pair3, new Pair("beaane", schamp3));
                String schamp3Again = lpasData.getSchamp();
                eventParamsArr3[0] = new EventParams("shornee2", map3, BundleKt.bundleOf(new Pair("shortas", 1), new Pair("beaane", schamp3Again)));
                Map map4 = MapsKt.mapOf(new Pair("drajoy", 4), new Pair("shortas", drameid3), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3"));
                EventParams eventParams5 = new EventParams("shortya3", map4, BundleKt.bundleOf(new Pair("drajoy", 4), new Pair("shortas", drameid3), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")));
                eventParamsArr3[1] = eventParams5;
                // List order is kept, so the schamp-bearing event is sent before shortya3.
                EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr3));
                return Unit.INSTANCE;
        }
    }
}
