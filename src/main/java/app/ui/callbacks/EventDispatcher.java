/*
 * Turns single callback values into analytics events. Each EventDispatcher is built with a fixed
 * kind, and each invoke call switches on that kind to pick an event name and a fixed "drajoy"
 * value. It then converts the argument into a "shortas" value and hands the result to
 * EventTracker.sendBatch. Each event carries its parameters twice, once as a Map and once as an
 * Android Bundle with the same keys. Some kinds call AdManager.loadAd with AdManager.yellowAd
 * before sending, and the Integer-argument kinds read AdManager state to fill "beaane".
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import ads.core.AdManager;
import ads.core.ParamFactory;
import ads.model.AdData;
import app.events.EventParams;
import app.events.EventTracker;

import com.sysaro.rapid.drama.show.data.LpasData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 implementation that stands in for many different callbacks. Which one runs is
 * fixed by the kind chosen at construction, and the argument type invoke expects depends on that
 * kind: Boolean for most, Integer for 8, 15 and 22, and anything for the default branch.
 */
public final class EventDispatcher implements Function1 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 pick a specific event, and any other
     * value falls to the default null check; it never changes after construction, so one instance
     * always behaves the same way.
     */
    public final int kind;

    /**
     * Callers pass the branch number directly and no range check is done, so an out-of-range value
     * silently gets the default behaviour instead of failing.
     */
    public EventDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The data argument is not read. This constructor only fixes kind at 15, whose branch expects
     * an Integer argument.
     */
    public EventDispatcher(LpasData data) {
        this.kind = 15;
    }

    /**
     * Returns Unit.INSTANCE for kinds 0 to 28 and a Boolean for any other kind. The argument is
     * cast without checks, so a Boolean kind given an Integer throws ClassCastException, and a
     * null given to a Boolean kind throws NullPointerException on unboxing before anything is
     * sent.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // For Boolean kinds "shortas" is encoded as 1 for true and 2 for false; for
                // example invoke(false) on kind 0 sends "shortya6" with drajoy 7 and shortas 2.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Map mapOf = MapsKt.mapOf(new Pair("drajoy", 7), new Pair("shortas", booleanValue ? 1 : 2));
                // The Bundle here comes from ParamFactory.bundleInt, and only "shortas" is added
                // by this code. The drajoy value appears both in mapOf and as the bundleInt
                // argument, so a change to it must be made in both places to keep the Map and
                // Bundle copies equal.
                Bundle create = ParamFactory.bundleInt(7, "drajoy");
                create.putInt("shortas", booleanValue ? 1 : 2);
                // sendBatch receives a one-element list; only kind 22 sends more than one event
                // per call.
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", mapOf, create)}));
                return Unit.INSTANCE;
            // Kinds 1 to 3 form a trio with drajoy 8: "shortya4", then "shortya5" with an ad load,
            // then "shortya6". The same pattern recurs for drajoy 21 (5 to 7 and 23 to 25), drajoy
            // 1 (9 to 11), drajoy 5 (16 to 18) and drajoy 4 (19 to 21).
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Map mapOf2 = MapsKt.mapOf(new Pair("drajoy", 8), new Pair("shortas", booleanValue2 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya4", mapOf2, BundleKt.bundleOf(new Pair("drajoy", 8), new Pair("shortas", booleanValue2 ? 1 : 2)))}));
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                // The ad load starts before the event is built, so if loadAd throws, no event is
                // sent. Kinds 2, 6, 12, 17, 20, 24 and 27 do this, and each of them sends
                // "shortya5".
                AdManager.loadAd(AdManager.yellowAd);
                Map mapOf3 = MapsKt.mapOf(new Pair("drajoy", 8), new Pair("shortas", booleanValue3 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya5", mapOf3, BundleKt.bundleOf(new Pair("drajoy", 8), new Pair("shortas", booleanValue3 ? 1 : 2)))}));
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                Map mapOf4 = MapsKt.mapOf(new Pair("drajoy", 8), new Pair("shortas", booleanValue4 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", mapOf4, BundleKt.bundleOf(new Pair("drajoy", 8), new Pair("shortas", booleanValue4 ? 1 : 2)))}));
                return Unit.INSTANCE;
            // Kind 4 only unboxes the argument and sends nothing, but the cast still throws on a
            // non-Boolean or null argument.
            case 4:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                Map mapOf5 = MapsKt.mapOf(new Pair("drajoy", 21), new Pair("shortas", booleanValue5 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya4", mapOf5, BundleKt.bundleOf(new Pair("drajoy", 21), new Pair("shortas", booleanValue5 ? 1 : 2)))}));
                return Unit.INSTANCE;
            case 6:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                AdManager.loadAd(AdManager.yellowAd);
                Map mapOf6 = MapsKt.mapOf(new Pair("drajoy", 21), new Pair("shortas", booleanValue6 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya5", mapOf6, BundleKt.bundleOf(new Pair("drajoy", 21), new Pair("shortas", booleanValue6 ? 1 : 2)))}));
                return Unit.INSTANCE;
            case 7:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                Map mapOf7 = MapsKt.mapOf(new Pair("drajoy", 21), new Pair("shortas", booleanValue7 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", mapOf7, BundleKt.bundleOf(new Pair("drajoy", 21), new Pair("shortas", booleanValue7 ? 1 : 2)))}));
                return Unit.INSTANCE;
            // Integer kinds (8, 15 and 22) pass the argument through unchanged as "shortas"
            // instead of mapping it to 1 or 2. They also add a fixed "drameze" of "3" and a
            // "beaane" that depends on the daily limit.
            case 8:
                Integer num = (Integer) obj;
                // drajoy is read from redAd.position at call time, so it follows whatever
                // AdManager.redAd holds when invoke runs, and a null redAd throws here.
                AdData redAd = AdManager.redAd;
                // "beaane" is "2" when the daily limit is reached and "1" otherwise. The Bundle
                // line inverts the test but yields the same strings.
                Map mapOf8 = MapsKt.mapOf(new Pair("drajoy", redAd.position), new Pair("shortas", num), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3"));
                // isDailyLimitReached is called separately for the Map and the Bundle, so if its
                // result changes between the two calls the two copies of the event carry different
                // "beaane" values.
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya3", mapOf8, BundleKt.bundleOf(new Pair("drajoy", redAd.position), new Pair("shortas", num), new Pair("beaane", !AdManager.isDailyLimitReached() ? "1" : "2"), new Pair("drameze", "3")))}));
                return Unit.INSTANCE;
            case 9:
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                Map mapOf9 = MapsKt.mapOf(new Pair("drajoy", 1), new Pair("shortas", booleanValue8 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya4", mapOf9, BundleKt.bundleOf(new Pair("drajoy", 1), new Pair("shortas", booleanValue8 ? 1 : 2)))}));
                return Unit.INSTANCE;
            // Unlike the other "shortya5" kinds, kind 10 sends its event without calling loadAd.
            case 10:
                boolean booleanValue9 = ((Boolean) obj).booleanValue();
                Map mapOf10 = MapsKt.mapOf(new Pair("drajoy", 1), new Pair("shortas", booleanValue9 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya5", mapOf10, BundleKt.bundleOf(new Pair("drajoy", 1), new Pair("shortas", booleanValue9 ? 1 : 2)))}));
                return Unit.INSTANCE;
            case 11:
                boolean booleanValue10 = ((Boolean) obj).booleanValue();
                Map mapOf11 = MapsKt.mapOf(new Pair("drajoy", 1), new Pair("shortas", booleanValue10 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", mapOf11, BundleKt.bundleOf(new Pair("drajoy", 1), new Pair("shortas", booleanValue10 ? 1 : 2)))}));
                return Unit.INSTANCE;
            // Kinds 12 to 14 use drajoy 9 in the order "shortya5" (with load), "shortya6",
            // "shortya4". Kinds 26 to 28 send those same three events in the order "shortya4",
            // "shortya5", "shortya6".
            case 12:
                boolean booleanValue11 = ((Boolean) obj).booleanValue();
                AdManager.loadAd(AdManager.yellowAd);
                Map mapOf12 = MapsKt.mapOf(new Pair("drajoy", 9), new Pair("shortas", booleanValue11 ? 1 : 2));
                Bundle create2 = ParamFactory.bundleInt(9, "drajoy");
                create2.putInt("shortas", booleanValue11 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya5", mapOf12, create2)}));
                return Unit.INSTANCE;
            case 13:
                boolean booleanValue12 = ((Boolean) obj).booleanValue();
                Map mapOf13 = MapsKt.mapOf(new Pair("drajoy", 9), new Pair("shortas", booleanValue12 ? 1 : 2));
                Bundle create3 = ParamFactory.bundleInt(9, "drajoy");
                create3.putInt("shortas", booleanValue12 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", mapOf13, create3)}));
                return Unit.INSTANCE;
            case 14:
                boolean booleanValue13 = ((Boolean) obj).booleanValue();
                Map mapOf14 = MapsKt.mapOf(new Pair("drajoy", 9), new Pair("shortas", booleanValue13 ? 1 : 2));
                Bundle create4 = ParamFactory.bundleInt(9, "drajoy");
                create4.putInt("shortas", booleanValue13 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya4", mapOf14, create4)}));
                return Unit.INSTANCE;
            // Kind 15 is what the LpasData constructor selects. It builds the same shape as kind 8
            // but with a fixed drajoy of 5 instead of the red ad's position.
            case 15:
                Integer num2 = (Integer) obj;
                Map mapOf15 = MapsKt.mapOf(new Pair("drajoy", 5), new Pair("shortas", num2), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3"));
                Bundle bundleOf = BundleKt.bundleOf(new Pair("drajoy", 5), new Pair("shortas", num2), new Pair("beaane", !AdManager.isDailyLimitReached() ? "1" : "2"), new Pair("drameze", "3"));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya3", mapOf15, bundleOf)}));
                return Unit.INSTANCE;
            case 16:
                boolean booleanValue14 = ((Boolean) obj).booleanValue();
                Map mapOf16 = MapsKt.mapOf(new Pair("drajoy", 5), new Pair("shortas", booleanValue14 ? 1 : 2));
                Bundle create5 = ParamFactory.bundleInt(5, "drajoy");
                create5.putInt("shortas", booleanValue14 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya4", mapOf16, create5)}));
                return Unit.INSTANCE;
            case 17:
                boolean booleanValue15 = ((Boolean) obj).booleanValue();
                AdManager.loadAd(AdManager.yellowAd);
                Map mapOf17 = MapsKt.mapOf(new Pair("drajoy", 5), new Pair("shortas", booleanValue15 ? 1 : 2));
                Bundle create6 = ParamFactory.bundleInt(5, "drajoy");
                create6.putInt("shortas", booleanValue15 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya5", mapOf17, create6)}));
                return Unit.INSTANCE;
            case 18:
                boolean booleanValue16 = ((Boolean) obj).booleanValue();
                Map mapOf18 = MapsKt.mapOf(new Pair("drajoy", 5), new Pair("shortas", booleanValue16 ? 1 : 2));
                Bundle create7 = ParamFactory.bundleInt(5, "drajoy");
                create7.putInt("shortas", booleanValue16 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", mapOf18, create7)}));
                return Unit.INSTANCE;
            case 19:
                boolean booleanValue17 = ((Boolean) obj).booleanValue();
                Map mapOf19 = MapsKt.mapOf(new Pair("drajoy", 4), new Pair("shortas", booleanValue17 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya4", mapOf19, BundleKt.bundleOf(new Pair("drajoy", 4), new Pair("shortas", booleanValue17 ? 1 : 2)))}));
                return Unit.INSTANCE;
            case 20:
                boolean booleanValue18 = ((Boolean) obj).booleanValue();
                AdManager.loadAd(AdManager.yellowAd);
                Map mapOf20 = MapsKt.mapOf(new Pair("drajoy", 4), new Pair("shortas", booleanValue18 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya5", mapOf20, BundleKt.bundleOf(new Pair("drajoy", 4), new Pair("shortas", booleanValue18 ? 1 : 2)))}));
                return Unit.INSTANCE;
            case 21:
                boolean booleanValue19 = ((Boolean) obj).booleanValue();
                Map mapOf21 = MapsKt.mapOf(new Pair("drajoy", 4), new Pair("shortas", booleanValue19 ? 1 : 2));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", mapOf21, BundleKt.bundleOf(new Pair("drajoy", 4), new Pair("shortas", booleanValue19 ? 1 : 2)))}));
                return Unit.INSTANCE;
            // Sends two events in one batch, in this order. First is "shornee2" with a constant
            // shortas 8 and beaane "-1", which ignores the argument. Second is a "shortya3" event
            // built like kind 15, but with drajoy 21 and the argument as shortas.
            case 22:
                Integer num3 = (Integer) obj;
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shornee2", MapsKt.mapOf(new Pair("shortas", 8), new Pair("beaane", "-1")), BundleKt.bundleOf(new Pair("shortas", 8), new Pair("beaane", "-1"))), new EventParams("shortya3", MapsKt.mapOf(new Pair("drajoy", 21), new Pair("shortas", num3), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", "3")), BundleKt.bundleOf(new Pair("drajoy", 21), new Pair("shortas", num3), new Pair("beaane", !AdManager.isDailyLimitReached() ? "1" : "2"), new Pair("drameze", "3")))}));
                return Unit.INSTANCE;
            case 23:
                boolean booleanValue20 = ((Boolean) obj).booleanValue();
                Map mapOf22 = MapsKt.mapOf(new Pair("drajoy", 21), new Pair("shortas", booleanValue20 ? 1 : 2));
                Bundle create8 = ParamFactory.bundleInt(21, "drajoy");
                create8.putInt("shortas", booleanValue20 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya4", mapOf22, create8)}));
                return Unit.INSTANCE;
            case 24:
                boolean booleanValue21 = ((Boolean) obj).booleanValue();
                AdManager.loadAd(AdManager.yellowAd);
                Map mapOf23 = MapsKt.mapOf(new Pair("drajoy", 21), new Pair("shortas", booleanValue21 ? 1 : 2));
                Bundle create9 = ParamFactory.bundleInt(21, "drajoy");
                create9.putInt("shortas", booleanValue21 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya5", mapOf23, create9)}));
                return Unit.INSTANCE;
            case 25:
                boolean booleanValue22 = ((Boolean) obj).booleanValue();
                Map mapOf24 = MapsKt.mapOf(new Pair("drajoy", 21), new Pair("shortas", booleanValue22 ? 1 : 2));
                Bundle create10 = ParamFactory.bundleInt(21, "drajoy");
                create10.putInt("shortas", booleanValue22 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", mapOf24, create10)}));
                return Unit.INSTANCE;
            case 26:
                boolean booleanValue23 = ((Boolean) obj).booleanValue();
                Map mapOf25 = MapsKt.mapOf(new Pair("drajoy", 9), new Pair("shortas", booleanValue23 ? 1 : 2));
                Bundle create11 = ParamFactory.bundleInt(9, "drajoy");
                create11.putInt("shortas", booleanValue23 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya4", mapOf25, create11)}));
                return Unit.INSTANCE;
            case 27:
                boolean booleanValue24 = ((Boolean) obj).booleanValue();
                AdManager.loadAd(AdManager.yellowAd);
                Map mapOf26 = MapsKt.mapOf(new Pair("drajoy", 9), new Pair("shortas", booleanValue24 ? 1 : 2));
                Bundle create12 = ParamFactory.bundleInt(9, "drajoy");
                create12.putInt("shortas", booleanValue24 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya5", mapOf26, create12)}));
                return Unit.INSTANCE;
            case 28:
                boolean booleanValue25 = ((Boolean) obj).booleanValue();
                Map mapOf27 = MapsKt.mapOf(new Pair("drajoy", 9), new Pair("shortas", booleanValue25 ? 1 : 2));
                Bundle create13 = ParamFactory.bundleInt(9, "drajoy");
                create13.putInt("shortas", booleanValue25 ? 1 : 2);
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", mapOf27, create13)}));
                return Unit.INSTANCE;
            // Kinds outside 0 to 28 act as a null test: they return true for a null argument and
            // false otherwise, and they send no events.
            default:
                return Boolean.valueOf(obj == null);
        }
    }
}
