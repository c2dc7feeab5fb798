/*
 * One click listener class serves ten unrelated targets: kind picks a handler, and the handler
 * casts target to the class it needs, so the pair must agree or the click throws
 * ClassCastException. The handlers send a "shornee3" event and finish an activity, forward to a
 * method on an activity, dialog or fragment, start an ad show from the guide screen, or switch a
 * MaterialDatePicker's input mode through reflection. Kind 9 and any value outside 0 to 8 go to
 * the last handler.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.sysaro.rapid.drama.show.ui.activity.CollectActivity;
import com.sysaro.rapid.drama.show.ui.activity.GuideActivity;
import com.sysaro.rapid.drama.show.ui.activity.HistoryActivity;
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity;

import app.drama.dialog.DialogHolderAlt;
import app.drama.dialog.EpisodeSelectDialog;
import app.drama.player.NativeAdFragment;
import app.drama.player.SortedPlayFragment;
import app.events.SingletonFactory;
import app.events.EventParams;
import app.events.EventTracker;
import app.notice.PlaybackActionHandler;
import ads.core.AdManager;
import ads.core.ParamFactory;
import ads.model.AdData;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class MultiClickListener implements View.OnClickListener {
    // kind selects how the target object handles the click
    public final int kind;
    /**
     * Held as Object; its real type is fixed by kind: 0 CollectActivity, 1 GuideActivity, 2
     * HistoryActivity, 3 PlayActivity, 4 MaxNativeAd, 5 MaterialDatePicker, 6 EpisodeSelectDialog,
     * 7 DialogHolderAlt, 8 NativeAdFragment, and any other value SortedPlayFragment.
     */
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleA(View view) {
        EventParams[] events = new EventParams[1];
        Map map = ParamFactory.singletonMap("shortas", 2);
        Bundle bundle = ParamFactory.bundleInt(2, "shortas");
        events[0] = new EventParams("shornee3", map, bundle);
        // The same event the back-press path sends for this screen, "shortas" 2, sent before the
        // screen finishes.
        EventTracker.sendBatch(CollectionsKt.listOf(events));
        ((CollectActivity) this.target).finish();
    }

    private final void handleB(View view) {
        AdData preAd = AdManager.indigoAd;
        SingletonFactory adShowCallback = new SingletonFactory(2);
        PlaybackActionHandler playbackActionHandler = new PlaybackActionHandler(10);
        PlaybackActionHandler playbackActionHandler2 = new PlaybackActionHandler(11);
        PlaybackActionHandler playbackActionHandler3 = new PlaybackActionHandler(12);
        PlaybackActionHandler playbackActionHandler4 = new PlaybackActionHandler(13);
        GuideActivity guideActivity = (GuideActivity) this.target;
        // Passes AdManager the indigoAd data, the fixed "other_sense" and "Null" strings and the
        // guide activity as host, plus six callbacks: a SingletonFactory(2), four
        // PlaybackActionHandler instances numbered 10 to 13, and an ActivityCallback(1) bound to
        // the same activity.
        AdManager.showAd("other_sense", "Null", preAd, guideActivity, adShowCallback, playbackActionHandler, playbackActionHandler2, playbackActionHandler3, playbackActionHandler4, new ActivityCallback(1, guideActivity));
    }

    private final void handleC(View view) {
        EventParams[] events = new EventParams[1];
        Map map = ParamFactory.singletonMap("shortas", 3);
        Bundle bundle = ParamFactory.bundleInt(3, "shortas");
        events[0] = new EventParams("shornee3", map, bundle);
        // Same as handleA with "shortas" 3 for the history screen.
        EventTracker.sendBatch(CollectionsKt.listOf(events));
        ((HistoryActivity) this.target).finish();
    }

    private final void handleD(View view) {
        ((PlayActivity) this.target).onSearchClick();
    }

    private final void handleE(View view) {
        MaxNativeAdView.b((MaxNativeAd) this.target, view);
    }

    private final void handleF(View view) {
        // The date picker's header toggle; the fields and methods it uses are private in the library.
        MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
        try {
            Class<?> c = MaterialDatePicker.class;
            // The confirm button follows the current selector's completeness; for example, a range
            // selection with only a start date leaves it disabled.
            Object selector = declared(c.getDeclaredMethod("getDateSelector")).invoke(materialDatePicker);
            ((View) declared(c.getDeclaredField("confirmButton")).get(materialDatePicker)).setEnabled(
                    ((com.google.android.material.datepicker.DateSelector) selector).isSelectionComplete());
            // The header toggle is flipped before inputMode changes, so its checked state matches
            // the mode written next.
            Object toggle = declared(c.getDeclaredField("headerToggleButton")).get(materialDatePicker);
            ((android.widget.Checkable) toggle).toggle();
            java.lang.reflect.Field inputMode = declared(c.getDeclaredField("inputMode"));
            // Flips between the two modes: a stored 1 becomes 0, and any other value, including 0,
            // becomes 1.
            inputMode.setInt(materialDatePicker, inputMode.getInt(materialDatePicker) == 1 ? 0 : 1);
            // The lookup uses the toggle's runtime class as the parameter type, and
            // getDeclaredMethod needs an exact match with the declared parameter type to find the
            // method.
            declared(c.getDeclaredMethod("updateToggleContentDescription", toggle.getClass())).invoke(materialDatePicker, toggle);
            // Runs last so the rebuilt picker content sees the updated inputMode.
            declared(c.getDeclaredMethod("startPickerFragment")).invoke(materialDatePicker);
        } catch (ReflectiveOperationException e) {
            // A missing member or failed access reaches the caller as an unchecked exception
            // wrapping the cause, so the click fails instead of being ignored.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes a private field or method usable through reflection and returns the same object, so
     * the lookup and the call can be chained in one expression.
     */
    private static <T extends java.lang.reflect.AccessibleObject> T declared(T member) {
        member.setAccessible(true);
        return member;
    }

    private final void handleG(View view) {
        ((EpisodeSelectDialog) this.target).dismiss();
    }

    private final void handleH(View view) {
        ((DialogHolderAlt) this.target).dismiss();
    }

    private final void handleI(View view) {
        ((NativeAdFragment) this.target).onButtonClick();
    }

    private final void handleJ(View view) {
        ((SortedPlayFragment) this.target).onButtonClick();
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                handleA(view);
                break;
            case 1:
                handleB(view);
                break;
            case 2:
                handleC(view);
                break;
            case 3:
                handleD(view);
                break;
            case 4:
                handleE(view);
                break;
            case 5:
                handleF(view);
                break;
            case 6:
                handleG(view);
                break;
            case 7:
                handleH(view);
                break;
            case 8:
                handleI(view);
                break;
            default:
                handleJ(view);
                break;
        }
    }
}
