/*
 * Runs one of five actions chosen by mode when invoked with a single result value, and always
 * returns Unit. Mode 0 closes the episode dialog and moves the pager, and mode 1 counts an ad
 * session and reports play and unlock events. Modes 2, 3 and any other value report outcome
 * events; mode 3 also preloads an ad and the default resets the session count. Most event values
 * compare the view model's currentIndex with position minus one.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.sysaro.rapid.drama.show.data.LpasData;
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import ads.core.AdManager;
import app.events.EventParams;
import app.events.EventTracker;
import app.remoteconfig.RemoteConfigDefaults;

public final class UnlockCallback implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 falls to the default branch.
     */
    public final int mode;
    public final QNPlayActivity activity;
    public final int position;

    public UnlockCallback(QNPlayActivity qNPlayActivity, int i, int i2) {
        this.mode = i2;
        this.activity = qNPlayActivity;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast per branch, Integer for mode 1 and Boolean otherwise, so a
        // mismatched type throws ClassCastException and a null throws on unboxing or getClass.
        switch (this.mode) {
            case 0: {
                ((Boolean) obj).booleanValue();
                QNPlayActivity qNPlayActivity = this.activity;
                qNPlayActivity.getViewModel().dialogShowing = false;
                Dialog dialog = this.activity.episodeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Moves to the item before position without smooth scrolling, clamped at 0:
                // position 5 goes to item 4, and positions 1 or below go to item 0.
                int i2 = this.position - 1;
                if (i2 <= 0) {
                    this.activity.getBinding().viewPager.setCurrentItem(0, false);
                    break;
                } else {
                    this.activity.getBinding().viewPager.setCurrentItem(i2, false);
                    break;
                }
            }
            case 1: {
                Integer num = (Integer) obj;
                num.getClass();
                // Incremented before the events are built, so drameze below tests the count as it
                // was before this call: with counter 3 and a prior count of 3, 4 - 1 >= 3 gives 2.
                AdManager.sessionCount++;
                LpasData lpasData = this.activity.getViewModel().lpasData;
                String str = "";
                String str2;
                // A missing lpasData or a null schamp reports an empty string; the same lookup is
                // repeated for each of the three events.
                if (lpasData == null || (str2 = lpasData.getSchamp()) == null) {
                    str2 = "";
                }
                Map g = MapsKt.mapOf(
                    new Pair("shortabe", str2),
                    new Pair("drajoy", 2)
                );
                LpasData lpasData2 = this.activity.getViewModel().lpasData;
                String str3;
                if (lpasData2 == null || (str3 = lpasData2.getSchamp()) == null) {
                    str3 = "";
                }
                Bundle bundle = BundleKt.bundleOf(
                    new Pair("shortabe", str3),
                    new Pair("drajoy", 2)
                );
                EventParams playEvent = new EventParams("shozota23", g, bundle);
                Map actionMap = MapsKt.mapOf(new Pair("action", ""));
                LpasData lpasData3 = this.activity.getViewModel().lpasData;
                if (lpasData3 != null) {
                    String schamp = lpasData3.getSchamp();
                    if (schamp != null) {
                        str = schamp;
                    }
                }
                EventParams dramaEvent = new EventParams("drama_play", actionMap, BundleKt.bundleOf(new Pair("drama_id", str)));
                int i4 = this.position - 1;
                // drajoy is 3 when currentIndex differs from position - 1 and 2 when they match;
                // beaane is 2 once AdManager reports the daily limit reached, otherwise 1.
                Map unlockMap = MapsKt.mapOf(new Pair("drajoy", this.activity.getViewModel().currentIndex != i4 ? 3 : 2), new Pair("shortas", num), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", AdManager.sessionCount - 1 >= RemoteConfigDefaults.counter ? "2" : "1"));
                Bundle unlockBundle = BundleKt.bundleOf(new Pair("drajoy", this.activity.getViewModel().currentIndex != i4 ? 3 : 2), new Pair("shortas", num), new Pair("beaane", AdManager.isDailyLimitReached() ? "2" : "1"), new Pair("drameze", AdManager.sessionCount - 1 >= RemoteConfigDefaults.counter ? "2" : "1"));
                // All three events go out in one send call, in this order.
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{playEvent, dramaEvent, new EventParams("shortya3", unlockMap, unlockBundle)}));
                break;
            }
            case 2: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i6 = this.position - 1;
                // shortas encodes the boolean as 1 for true and 2 for false.
                Map map = MapsKt.mapOf(new Pair("drajoy", this.activity.getViewModel().currentIndex != i6 ? 3 : 2), new Pair("shortas", Integer.valueOf(booleanValue ? 1 : 2)));
                Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", this.activity.getViewModel().currentIndex != i6 ? 3 : 2), new Pair("shortas", Integer.valueOf(booleanValue ? 1 : 2)));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya4", map, bundle)}));
                break;
            }
            case 3: {
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // Same event shape as mode 2, but named shortya5 and preceded by an orange ad
                // preload.
                AdManager.loadAd(AdManager.orangeAd);
                int i8 = this.position - 1;
                Map map = MapsKt.mapOf(new Pair("drajoy", this.activity.getViewModel().currentIndex != i8 ? 3 : 2), new Pair("shortas", Integer.valueOf(booleanValue2 ? 1 : 2)));
                Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", this.activity.getViewModel().currentIndex != i8 ? 3 : 2), new Pair("shortas", Integer.valueOf(booleanValue2 ? 1 : 2)));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya5", map, bundle)}));
                break;
            }
            default: {
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                // Resets the counter that mode 1 increments, so the next mode 1 call sees
                // sessionCount 1 and compares 0 against counter.
                AdManager.sessionCount = 0;
                int i10 = this.position - 1;
                Map map = MapsKt.mapOf(new Pair("drajoy", this.activity.getViewModel().currentIndex != i10 ? 3 : 2), new Pair("shortas", Integer.valueOf(booleanValue3 ? 1 : 2)));
                Bundle bundle = BundleKt.bundleOf(new Pair("drajoy", this.activity.getViewModel().currentIndex != i10 ? 3 : 2), new Pair("shortas", Integer.valueOf(booleanValue3 ? 1 : 2)));
                EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shortya6", map, bundle)}));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
