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
import app.events.AdShowCallback;
import app.events.EventParams;
import app.events.EventTracker;
import app.notice.PlaybackActionHandler;
import ads.core.AdManager;
import ads.core.ParamFactory;
import ads.model.PreAd;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class MultiClickListener implements View.OnClickListener {
    // kind selects how the target object handles the click
    public final int kind;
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
        EventTracker.sendBatch(CollectionsKt.listOf(events));
        ((CollectActivity) this.target).finish();
    }

    private final void handleB(View view) {
        PreAd preAd = AdManager.indigoAd;
        AdShowCallback adShowCallback = new AdShowCallback(2);
        PlaybackActionHandler playbackActionHandler = new PlaybackActionHandler(10);
        PlaybackActionHandler playbackActionHandler2 = new PlaybackActionHandler(11);
        PlaybackActionHandler playbackActionHandler3 = new PlaybackActionHandler(12);
        PlaybackActionHandler playbackActionHandler4 = new PlaybackActionHandler(13);
        GuideActivity guideActivity = (GuideActivity) this.target;
        AdManager.showAd("other_sense", "Null", preAd, guideActivity, adShowCallback, playbackActionHandler, playbackActionHandler2, playbackActionHandler3, playbackActionHandler4, new ClickTarget(1, guideActivity));
    }

    private final void handleC(View view) {
        EventParams[] events = new EventParams[1];
        Map map = ParamFactory.singletonMap("shortas", 3);
        Bundle bundle = ParamFactory.bundleInt(3, "shortas");
        events[0] = new EventParams("shornee3", map, bundle);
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
        MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
        materialDatePicker.x0.setEnabled(materialDatePicker.k().M0());
        materialDatePicker.v0.toggle();
        materialDatePicker.h0 = materialDatePicker.h0 == 1 ? 0 : 1;
        materialDatePicker.o(materialDatePicker.v0);
        materialDatePicker.n();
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
