/*
 * Reacts to a Boolean result for one episode position inside PlayActivity, either by steering
 * playback or by logging an analytics event. The constructor captures the activity, the position
 * and a kind, and invoke branches on kind. Kind 0 turns off autoPlayNext, closes the episode
 * dialog and starts the detail fragment at the position. Kinds 1 to 3 each log one event whose
 * drajoy depends on whether completedEpisode equals position - 1. Any other kind marks the
 * position in episodeSelectedMap. Changes land directly on the activity's fields and on AdManager
 * statics.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Bundle;

import ads.core.AdManager;

import app.events.EventParams;
import app.events.EventTracker;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class PlayActivityCallback implements Function1 {
    // selects which of the variants in invoke runs
    public final int kind;
    public final PlayActivity activity;
    public final int position;

    /**
     * Arguments arrive as activity, position, kind, so kind is the last parameter even though it
     * is assigned first.
     */
    public PlayActivityCallback(PlayActivity playActivity, int i, int i2) {
        this.kind = i2;
        this.activity = playActivity;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Defaults for the bundle's drajoy and shortas. Because these are locals, they start at 3
        // and 1 on every call, and the branch taken may only lower them to 2.
        int i2 = 3;
        int i3 = 1;
        int i4 = this.position;
        PlayActivity playActivity = this.activity;
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                playActivity.autoPlayNext = false;
                Dialog dialog = playActivity.getEpisodeDialog();
                // The dialog and the fragment may each be absent. Each step is skipped on null, so
                // the index jump still happens when no dialog is open.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ShortPlayFragment shortPlayFragment = playActivity.detailFragment;
                if (shortPlayFragment != null) {
                    shortPlayFragment.startPlayIndex(i4);
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                EventParams[] eventParamsArr = new EventParams[1];
                // drajoy is 2 when completedEpisode equals position - 1 and 3 otherwise. With
                // position 5, completedEpisode 4 gives 2 and completedEpisode 3 gives 3. shortas
                // is 1 for true and 2 for false.
                Pair pair = new Pair("drajoy", playActivity.completedEpisode != i4 - 1 ? 3 : 2);
                Pair pair2 = new Pair("shortas", Integer.valueOf(booleanValue ? 1 : 2));
                // The bundle repeats the map's values through i2 and i3, so both forms of the
                // event agree.
                Bundle bundle = new Bundle();
                if (playActivity.completedEpisode == i4 - 1) {
                    i2 = 2;
                }
                bundle.putInt("drajoy", i2);
                if (!booleanValue) {
                    i3 = 2;
                }
                bundle.putInt("shortas", i3);
                eventParamsArr[0] = new EventParams("shortya4", MapsKt.mapOf(pair, pair2), bundle);
                EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr));
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // The ad load is requested before the shortya5 event is logged; the drajoy and
                // shortas rules match kind 1.
                AdManager.loadAd(AdManager.orangeAd);
                EventParams[] eventParamsArr2 = new EventParams[1];
                Pair pair3 = new Pair("drajoy", playActivity.completedEpisode != i4 - 1 ? 3 : 2);
                Pair pair4 = new Pair("shortas", Integer.valueOf(booleanValue2 ? 1 : 2));
                Bundle bundle2 = new Bundle();
                if (playActivity.completedEpisode == i4 - 1) {
                    i2 = 2;
                }
                bundle2.putInt("drajoy", i2);
                if (!booleanValue2) {
                    i3 = 2;
                }
                bundle2.putInt("shortas", i3);
                eventParamsArr2[0] = new EventParams("shortya5", MapsKt.mapOf(pair3, pair4), bundle2);
                EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr2));
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                // Resets the static AdManager.sessionCount to 0 before logging shortya6, so any
                // other reader of that counter sees the reset.
                AdManager.sessionCount = 0;
                EventParams[] eventParamsArr3 = new EventParams[1];
                Pair pair5 = new Pair("drajoy", playActivity.completedEpisode != i4 - 1 ? 3 : 2);
                Pair pair6 = new Pair("shortas", Integer.valueOf(booleanValue3 ? 1 : 2));
                Bundle bundle3 = new Bundle();
                if (playActivity.completedEpisode == i4 - 1) {
                    i2 = 2;
                }
                bundle3.putInt("drajoy", i2);
                if (!booleanValue3) {
                    i3 = 2;
                }
                bundle3.putInt("shortas", i3);
                eventParamsArr3[0] = new EventParams("shortya6", MapsKt.mapOf(pair5, pair6), bundle3);
                EventTracker.sendBatch(CollectionsKt.listOf(eventParamsArr3));
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                // Any other kind only records the position with value 1 in episodeSelectedMap and
                // logs nothing.
                playActivity.episodeSelectedMap.put(i4, 1);
                return Unit.INSTANCE;
        }
    }
}
