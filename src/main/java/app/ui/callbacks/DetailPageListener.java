/*
 * Reacts to the short-play SDK's detail-page callbacks for one play shown in a PlayActivity. It
 * supplies overlay views for the player, mirrors playback progress into the activity's episode
 * maps and fields, and reports failures, starts and completions as analytics events that carry the
 * same keys in both a map and a bundle. Playback callbacks also preload or show ads through
 * AdManager. onShortPlayPlayed reads and then updates the activity's startEpisode and
 * autoPlayNext, so the branch it takes depends on the previous call.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.sysaro.rapid.drama.show.R;
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ads.core.AdManager;
import collect.CollectStore;
import app.events.EventParams;
import app.events.EventTracker;
import app.events.SingletonFactory;
import history.ShortPlayHistory;
import app.drama.list.ItemClickListener;
import widget.CollectButton;
import widgets.PlayerControlView;

public final class DetailPageListener implements PSSDK.ShortPlayDetailPageListener {
    public final PlayActivity activity;
    public final ShortPlay play;
    /**
     * Not used as an index here: its only use is as the bottom margin of the collect button.
     */
    public final int position;
    /** The overlay of the current player; its episode follows playback. */
    private PlayerControlView controlView;

    public DetailPageListener(PlayActivity playActivity, ShortPlay shortPlay, int i) {
        this.activity = playActivity;
        this.play = shortPlay;
        this.position = i;
    }

    /**
     * Always answers false, whatever play or episode is passed.
     */
    @Override
    public final boolean isNeedBlock(ShortPlay shortPlay, int i) {
        return false;
    }

    @Override
    public final void onEnterImmersiveMode() {
    }

    @Override
    public final void onExitImmersiveMode() {
    }

    @Override
    public final void onItemSelected(int i, PSSDK.ShortPlayDetailPageListener.ItemType itemType, int i2) {
    }

    /**
     * Builds two new overlays on every call: a full-size control view whose clicks go to a
     * ListenerAction on the activity, and a collect button placed by gravity with the stored
     * bottom margin.
     */
    @Override
    public final List onObtainPlayerControlViews() {
        ArrayList arrayList = new ArrayList();
        PlayActivity playActivity = this.activity;
        PlayerControlView controlView = new PlayerControlView(playActivity);
        controlView.setPlay(this.play);
        controlView.setEpisode(playActivity.currentEpisode);
        controlView.setClickListener(new ListenerAction(playActivity, 2));
        this.controlView = controlView;
        controlView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        arrayList.add(controlView);
        CollectButton collectView = new CollectButton(playActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        layoutParams.bottomMargin = this.position;
        collectView.setLayoutParams(layoutParams);
        // The button's flag and icon are set from CollectStore only when the views are created;
        // the icon resource is picked by whether the play is already collected.
        boolean collected = CollectStore.isCollected(this.play, null, 1);
        collectView.collected = collected;
        if (collected) {
            collectView.animationView.setImageResource(R.drawable.fragment_play_return_collected);
        } else {
            collectView.animationView.setImageResource(R.drawable.fragment_play_return_uncollected);
        }
        // A click flips the state, stores it (CollectToggle) and plays the animation.
        collectView.callback = new CollectToggle();
        collectView.setOnClickListener(new ItemClickListener(this.position, 6, collectView, this.play));
        arrayList.add(collectView);
        return arrayList;
    }

    /**
     * With a null errorInfo both the code and the message values become the text null, so the
     * event is still sent; the method always returns true.
     */
    @Override
    public final boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
        Map map = MapsKt.mapOf(
            new Pair("shortas", this.play.id),
            new Pair("beaane", String.valueOf(errorInfo != null ? Integer.valueOf(errorInfo.code) : "null")),
            new Pair("drameze", String.valueOf(errorInfo != null ? errorInfo.msg : null)),
            new Pair("drajoy", 2)
        );
        Bundle bundle = BundleKt.bundleOf(
            new Pair("shortas", this.play.id),
            new Pair("beaane", String.valueOf(errorInfo != null ? Integer.valueOf(errorInfo.code) : "null")),
            new Pair("drameze", String.valueOf(errorInfo != null ? errorInfo.msg : null)),
            new Pair("drajoy", 2)
        );
        EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shozota26", map, bundle)}));
        return true;
    }

    @Override
    public final void onProgressChange(ShortPlay shortPlay, int i, int i2, int i3) {
        PlayActivity playActivity = this.activity;
        // Runs once per episode when playback reaches half the duration, e.g. position 30 of 60
        // gives 60 >= 60. The map entry written next blocks repeats, and with a duration of 0 any
        // non-negative position passes.
        if (i2 * 2 >= i3 && playActivity.episodeLockedMap.indexOfKey(i) < 0) {
            playActivity.episodeLockedMap.put(i, 1);
            ShortPlayHistory.recordFivePlay(i, "empty", this.play.id);
            AdManager.loadAd(AdManager.orangeAd);
        }
        // These run on every progress tick: the next episode is marked selected and this one
        // watched, and the current play, episode, position and duration are saved on the activity.
        playActivity.episodeSelectedMap.put(i + 1, 1);
        playActivity.episodeWatchedMap.put(i, 1);
        playActivity.currentEpisode = i;
        if (controlView != null) {
            controlView.setEpisode(i);
        }
        playActivity.startSecond = i2;
        playActivity.currentPlay = shortPlay;
        playActivity.durationSeconds = i3;
    }

    @Override
    public final void onShortPlayPlayed(ShortPlay shortPlay, int i) {
        PlayActivity playActivity = this.activity;
        playActivity.getBinding().loadingLayout.loadingView.setVisibility(View.GONE);
        ShortPlayHistory.recordPlay(i, "empty", this.play.id);
        // Takes the event branch for a replay or an earlier episode, or when autoPlayNext is
        // false; a later episode reached with autoPlayNext set shows the unlock ad instead. E.g.
        // with startEpisode 3 and autoPlayNext true, episode 4 shows the ad and episode 3 sends
        // events.
        if (i <= playActivity.startEpisode || !playActivity.autoPlayNext) {
            // The map holds drajoy as a long while the bundle holds an int.
            Map map = MapsKt.mapOf(
                new Pair("shortabe", this.play.id),
                new Pair("drajoy", 2L)
            );
            Bundle bundle = BundleKt.bundleOf(
                new Pair("shortabe", this.play.id),
                new Pair("drajoy", 2)
            );
            EventParams playEvent = new EventParams("shozota23", map, bundle);
            Map actionMap = MapsKt.mapOf(new Pair("action", ""));
            Bundle dramaBundle = BundleKt.bundleOf(new Pair("drama_id", this.play.id));
            EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{playEvent, new EventParams("drama_play", actionMap, dramaBundle)}));
            AdManager.loadAd(AdManager.orangeAd);
        } else {
            AdManager.showAd("unlock_drams", String.valueOf(this.play.id), AdManager.orangeAd, this.activity, new SingletonFactory(8), new PlayTrackingAction(i, 0, this.play, this.activity), new PlayActivityCallback(this.activity, i, 1), new PlayActivityCallback(this.activity, i, 2), new PlayActivityCallback(this.activity, i, 3), new PlayActivityCallback(this.activity, i, 4));
        }
        // Updated after the branch so the check above compares against the previous episode;
        // autoPlayNext then stays true until something else clears it.
        playActivity.startEpisode = i;
        playActivity.autoPlayNext = true;
        AdManager.loadAd(AdManager.yellowAd);
    }

    @Override
    public final void onVideoInfoFetched(ShortPlay shortPlay, int i, PSSDK.VideoPlayInfo videoPlayInfo) {
    }

    @Override
    public final void onVideoPlayCompleted(ShortPlay shortPlay, int i) {
        PlayActivity playActivity = this.activity;
        // Stores the finished episode on the activity before the completion event is sent and the
        // orange ad is preloaded.
        playActivity.completedEpisode = i;
        Map map = MapsKt.mapOf(
            new Pair("shortabe", this.play.id),
            new Pair("drajoy", 2L)
        );
        Bundle bundle = BundleKt.bundleOf(
            new Pair("shortabe", this.play.id),
            new Pair("drajoy", 2)
        );
        EventTracker.sendBatch(CollectionsKt.listOf(new EventParams[]{new EventParams("shozota24", map, bundle)}));
        AdManager.loadAd(AdManager.orangeAd);
    }

    @Override
    public final void onVideoPlayStateChanged(ShortPlay shortPlay, int i, int i2) {
    }

    @Override
    public final void showAdIfNeed(ShortPlay shortPlay, int i, PSSDK.ShortPlayBlockResultListener shortPlayBlockResultListener) {
    }
}
