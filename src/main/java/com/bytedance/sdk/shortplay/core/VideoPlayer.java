/*
 * Wraps one TTVideoEngine per item: play() obtains and configures an engine on demand, and the
 * engine's callbacks come back here through the VideoEngineCallback, VideoInfoListener and
 * VideoEngineInfoListener methods. Those callbacks update shared flags (playbackReady,
 * renderStarted, hasPrepared, playbackState, hitCache) and forward events to the optional
 * PlayerListener, mostly by posting to MainThreadExecutor. Along the way it reports tracking
 * events through EventTracker and preloads the next item once after ten played seconds. On two
 * specific engine error codes it refreshes the play token and plays again, once per item. play
 * builds the engine from the current playData, so setPlayData comes first; release frees the
 * engine asynchronously.
 */
package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.core.feed.DetailCallbacks;
import com.bytedance.sdk.shortplay.model.PlayConfig;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.VideoInfoListener;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoPlayer implements VideoEngineCallback, VideoEngineInfoListener, VideoInfoListener {

    /**
     * Null until play() obtains one; replaced when play finds it released or after a token
     * refresh, and copied into a local before each use because the refresh path can null it.
     */
    @Nullable
    public TTVideoEngine engine;
    private final Context context;
    private final View playerView;
    private final PSSDK.DetailPageConfig detailConfig;
    private final DetailCallbacks reporter;
    /**
     * Set when the engine reports state 1 and cleared by setPlayData and release; isPlaybackReady
     * also needs renderStarted.
     */
    private boolean playbackReady;
    private boolean renderStarted;
    /**
     * Last state received in onPlaybackStateChanged, read by isPlaying and isPaused.
     */
    private int playbackState;
    /**
     * Keeps preloadNext to one call per PlayData; reset by setPlayData.
     */
    private boolean preloadTriggered;

    /**
     * Applied only when play() sets up a new engine, so it must be assigned before that call to
     * take effect.
     */
    public Surface surface;

    /**
     * Read afresh in each posted task, so a listener swapped in between receives the event
     * instead.
     */
    @Nullable
    public PlayerListener listener;
    /**
     * elapsedRealtime stamp set by play() and again by onPrepare; onRenderStart subtracts it to
     * get start_play_cost_time.
     */
    private long prepareStartTime;
    private long startPlayCostTime;
    /**
     * True when the obtained engine was already prepared; onPrepare clears it, so it stays true
     * only if the engine skipped preparing.
     */
    private boolean preRendered;
    /**
     * Set from the mdlhitcachesize engine info and reported with the render-start events.
     */
    private boolean hitCache;

    public VideoPlayer(Context context, View playerView, PSSDK.DetailPageConfig detailConfig, DetailCallbacks reporter) {
        this.context = context;
        this.playerView = playerView;
        this.detailConfig = detailConfig;
        this.reporter = reporter;
    }

    /**
     * Last whole second sent to listeners, used to drop repeated time updates inside the same
     * second.
     */
    private int currentSecond;
    public IVideoModel videoModel;
    /**
     * Set once notifyVideoInfo passes its checks, so onPrepared does not read the model from the
     * engine again.
     */
    private boolean videoInfoFetched;
    /**
     * A seek requested while no engine exists; the next engine built in play() uses it as start
     * time. 0 means none.
     */
    private int pendingSeekSec;
    private float bufferPercent;
    public boolean hasPrepared;
    public PlayData playData;
    /**
     * Set when playback enters state 1 and cleared by consumePlayDuration; 0 means no span is
     * running.
     */
    private long playbackStartTime;

    /**
     * Does nothing without an engine and skips the call when the engine already reports paused.
     */
    public final void pause() {
        final TTVideoEngine engine = this.engine;
        // 2: paused
        if (engine != null && engine.getPlaybackState() != 2) {
            engine.pause();
        }
    }

    /**
     * With no engine yet the seek is kept in pendingSeekSec; otherwise it is sent in milliseconds,
     * e.g. 12 s becomes 12000, with a completion listener that ignores the result.
     */
    public final void seekTo(int seekSec) {
        final TTVideoEngine engine = this.engine;
        if (engine == null) {
            pendingSeekSec = seekSec;
            return;
        }
        engine.seekTo(seekSec * 1000, new SeekCompletionListener() {
            @Override
            public void onCompletion(boolean isSuccess) {

            }
        });
    }

    /**
     * Switches to a new item and clears the per-item flags so prepare, render, video info,
     * preload, pre-render and cache state are tracked afresh; the engine itself is left untouched.
     */
    public final void setPlayData(PlayData playData) {
        this.playData = playData;
        playbackReady = false;
        renderStarted = false;
        hasPrepared = false;

        videoInfoFetched = false;
        preloadTriggered = false;
        preRendered = false;
        hitCache = false;
    }

    /**
     * Sends player_play unless the engine already plays. reason is 2 when resuming from pause and
     * 1 otherwise, and only the non-paused case adds the reporter's track params; with no engine
     * the state stays 0 and counts as a fresh start.
     */
    private void reportPlayEvent() {
        final TTVideoEngine engine = this.engine;
        int playbackState = 0;
        if (engine != null) {
            final int pbState = engine.getPlaybackState();
            // 1: already playing
            if (pbState == 1) {
                return;
            }
            playbackState = pbState;
        }
        final String actionId = PlayUtils.getActionId();
        final boolean paused = playbackState == 2;
        EventTracker.report("player_play", this.playData, null, new EventTracker.EventBuilder() {
            @Override
            public JSONObject build() {
                JSONObject extra = new JSONObject();
                try {
                    extra.put("reason", paused ? 2 : 1);
                    extra.put("action_id", actionId);

                    if (!paused) {
                        VideoPlayer.this.reporter.fillTrackParams(extra);
                    }
                } catch (JSONException ignored) {
                }
                return extra;
            }
        });
    }

    public final void setMute(boolean isMute) {
        final TTVideoEngine engine = this.engine;
        if (engine != null) {
            engine.setIsMute(isMute);
        }
    }

    /**
     * Builds and configures an engine when none exists or the old one is released, then reports
     * and starts playback; isRetry suppresses the player_play event, as on the replay after a
     * token refresh.
     */
    public final void play(boolean isRetry) {
        TTVideoEngine engine = this.engine;
        if (engine == null || engine.isReleased()) {
            // Re-applies the same PlayData only to reset the per-item flags before the new engine
            // starts calling back.
            setPlayData(playData);

            engine = EngineFactory.obtain(context, playData, false);
            this.engine = engine;

            // Engine creation failed: a first attempt still reports player_play, then the failure
            // goes through onError with code -1000 and the normal error path.
            if (engine == null) {
                if (!isRetry) {
                    reportPlayEvent();
                }
                onError(new com.ss.ttvideoengine.utils.Error("engineObtainFail", -1000));
                return;
            }

            // An engine handed back already prepared counts as pre-rendered for the render-start
            // events.
            preRendered = engine.isPrepared();

            // Loops the single item only when auto-play of the next item is off.
            engine.setLooping(!detailConfig.autoPlayNextEnable);

            engine.setDisplayMode(playerView, detailConfig.displayMode);
            engine.setVideoEngineCallback(this);
            engine.setVideoInfoListener(this);
            engine.setVideoEngineInfoListener(this);

            if (surface != null) {
                engine.setSurface(surface);
            }

            // A resume position past the configured duration is dropped, e.g. start 130 with
            // duration 120 plays from 0; otherwise it is set in milliseconds.
            int startTimeSec = PlayUtils.getStartTimeSec(playData);
            if (startTimeSec > 0) {
                PlayConfig playConfig = playData.playInfo;
                if (playConfig != null && startTimeSec > playConfig.duration) {
                    startTimeSec = 0;
                }
                if (startTimeSec > 0) {
                    engine.setStartTime(startTimeSec * 1000);
                }
            }
            // Set after the resume position, so a pending seek wins over it; cleared once applied.
            if (pendingSeekSec > 0) {
                engine.setStartTime(pendingSeekSec * 1000);
                pendingSeekSec = 0;
            }
        }

        // Reached for both new and existing engines, so play() on a paused engine resumes it and
        // reports reason 2.
        if (engine != null) {
            if (!isRetry) {
                reportPlayEvent();
            }
            // Start of the startup-cost span that onRenderStart measures.
            prepareStartTime = SystemClock.elapsedRealtime();
            engine.play();
        }
    }

    /**
     * Uses the state cached by onPlaybackStateChanged and also requires a live, unreleased engine.
     */
    public final boolean isPlaying() {
        return playbackState == 1 && engine != null && !engine.isReleased();
    }

    public final boolean isPaused() {
        return engine != null && playbackState == 2;
    }

    /**
     * Ready means the engine entered state 1 and the first frame has rendered.
     */
    public final boolean isPlaybackReady() {
        return playbackReady && renderStarted;
    }

    /**
     * Returns milliseconds since playback last entered state 1 and clears the start, so a second
     * call returns 0 until playback starts again; e.g. started at 5000, called at 8000, returns
     * 3000.
     */
    public final long consumePlayDuration() {
        if (playbackStartTime <= 0) return 0L;
        long duration = SystemClock.elapsedRealtime() - playbackStartTime;
        playbackStartTime = 0;
        return duration;
    }

    /**
     * The engine reference is kept after the async release; play() then sees isReleased and builds
     * a new one.
     */
    public final void release() {
        playbackReady = false;
        renderStarted = false;
        final TTVideoEngine engine = this.engine;
        if (engine != null && !engine.isReleased()) {
            engine.releaseAsync();
        }
        pendingSeekSec = 0;
    }

    @Override
    public final void onBufferingUpdate(TTVideoEngine engine, int percent) {
        // Percent becomes a fraction, e.g. 45 gives 0.45; the listener gets the current second
        // directly, without posting to the main thread.
        bufferPercent = (float) percent / 100F;
        final PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onProgress(currentSecond);
        }
    }

    /**
     * The listener is read when the posted task runs, not when the engine reports completion.
     */
    @Override
    public final void onCompletion(TTVideoEngine engine) {
        MainThreadExecutor.post(new MainThreadExecutor.MainTask("onCompletion") {
            @Override
            public void run() {
                final VideoPlayer.PlayerListener listener = VideoPlayer.this.listener;
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        });
    }

    @Override
    public final void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTime) {
        // Milliseconds are cut to whole seconds, e.g. 10999 gives 10; updates within the same
        // second stop here, so progress, preload and the reporter fire at most once per second.
        int currentSecond = currentPlaybackTime / 1000;
        if (currentSecond == this.currentSecond) {
            return;
        }
        this.currentSecond = currentSecond;

        final PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onProgress(currentSecond);
        }

        // In multi-item mode, reaching second 10 preloads the next item, once per PlayData.
        if (!detailConfig.playSingleItem && !preloadTriggered && this.currentSecond >= 10 && !detailConfig.playSingleItem) {
            preloadTriggered = true;
            VideoEngineCache.preloadNext(playData);
        }

        DetailCallbacks callback = reporter;
        if (callback != null && playData != null) {
            // Progress and total duration are both passed in whole seconds.
            callback.onProgressChange(playData.shortPlay, playData.episode.index, this.currentSecond, engine.getDuration() / 1000);
        }
    }

    @Override
    public final void onError(final com.ss.ttvideoengine.utils.Error error) {
        // Two engine error codes start one token refresh per PlayData unless refresh is disabled;
        // tokenRefreshed is set before the request, so a repeated error falls through to normal
        // reporting.
        if ((error.code == -499897 || error.code == -499898)
                && playData != null && !playData.tokenRefreshed && !playData.refreshDisabled) {
            playData.tokenRefreshed = true;
            ShortPlayRequests.refreshPlayToken(playData, new PSSDK.ActionResultListener() {
                // Drops the old engine so play(true) builds a fresh one with the new token and
                // does not report another play event.
                @Override
                public void onSuccess() {
                    final TTVideoEngine oldEngine = engine;
                    if (oldEngine != null && !oldEngine.isReleased()) {
                        oldEngine.releaseAsync();
                    }
                    engine = null;
                    play(true);
                }

                // Refresh failed, so the original error is delivered and reported just as in the
                // path below.
                @Override
                public void onFail(PSSDK.ErrorInfo errorInfo) {
                    MainThreadExecutor.post(new MainThreadExecutor.MainTask("onError") {
                        @Override
                        public void run() {
                            final VideoPlayer.PlayerListener listener = VideoPlayer.this.listener;
                            if (listener != null) {
                                listener.onPlayError(error);
                            }

                            EventTracker.report("player_error", playData, null, new EventTracker.EventBuilder() {
                                @Override
                                public JSONObject build() {
                                    JSONObject extra = new JSONObject();
                                    try {
                                        extra.put("code", error.code);
                                    } catch (JSONException ignored) {
                                    }
                                    return extra;
                                }
                            });

                            DebugLog.log("play error " + error);
                        }
                    });
                }
            });
            return;
        }

        // Any other error: the listener call and the player_error event carrying the engine's
        // error code run on the main thread.
        MainThreadExecutor.post(new MainThreadExecutor.MainTask("onError") {
            @Override
            public void run() {
                final VideoPlayer.PlayerListener listener = VideoPlayer.this.listener;
                if (listener != null) {
                    listener.onPlayError(error);
                }

                EventTracker.report("player_error", playData, null, new EventTracker.EventBuilder() {
                    @Override
                    public JSONObject build() {
                        JSONObject extra = new JSONObject();
                        try {
                            extra.put("code", error.code);
                        } catch (JSONException ignored) {
                        }
                        return extra;
                    }
                });

                DebugLog.log("play error " + error);
            }
        });
    }

    @Override
    public final void onFrameDraw(int index, Map videoMap) {

    }

    /**
     * On the main thread, load states 0, 1 and 3 are passed on as playing.
     */
    @Override
    public final void onLoadStateChanged(TTVideoEngine engine, final int loadState) {
        MainThreadExecutor.post(new MainThreadExecutor.MainTask("onLoadStateChanged") {
            @Override
            public void run() {
                switch (loadState) {
                    case 0:
                    case 1:
                    case 3:
                        final PlayerListener loadListener = VideoPlayer.this.listener;
                        if (loadListener != null) {
                            loadListener.onPlaying();
                        }
                        break;
                    case 2:
                        // stalled
                        final PlayerListener stallListener = VideoPlayer.this.listener;
                        if (stallListener != null) {
                            stallListener.onPaused();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Entering state 1 marks readiness, starts the play-duration clock and runs onPrepared if it
     * has not completed yet; the state is cached before the listener hears of it on the main
     * thread.
     */
    @Override
    public final void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
        // 1: playing
        if (playbackState == 1) {
            playbackReady = true;
            playbackStartTime = SystemClock.elapsedRealtime();

            if (!hasPrepared) {
                onPrepared(engine);
            }
            //没有videomodel时，用播放配置里的清晰度补触发一次
            if (videoModel == null) {
                if (playData != null) {
                    final PlayConfig playConfig = playData.playInfo;
                    if (playConfig != null) {
                        notifyVideoInfo(playConfig.resolution);
                    }
                }
            }
        }

        this.playbackState = playbackState;

        if (listener != null) {
            MainThreadExecutor.post(new MainThreadExecutor.MainTask("onPlayerStateChanged") {
                @Override
                public void run() {
                    listener.onPlayerStateChanged(playbackState);
                }
            });
        }
    }

    /**
     * A new prepare means this start was not pre-rendered, so pre-render and cache flags and the
     * startup clock are reset for it.
     */
    @Override
    public final void onPrepare(TTVideoEngine engine) {
        preRendered = false;
        hitCache = false;
        prepareStartTime = SystemClock.elapsedRealtime();
        MainThreadExecutor.post(new MainThreadExecutor.MainTask("onPrepare") {
            @Override
            public void run() {
                VideoPlayer.PlayerListener listener = VideoPlayer.this.listener;
                if (listener != null) {
                    listener.onPrepare2();
                }
            }
        });
    }

    /**
     * Runs on the main thread: marks the player prepared, reads the model from the engine if none
     * was delivered yet, and sends the duration in milliseconds to the listener.
     */
    @Override
    public final void onPrepared(final TTVideoEngine engine) {
        MainThreadExecutor.post(new MainThreadExecutor.MainTask("onPrepared") {
            @Override
            public void run() {
                VideoPlayer.this.hasPrepared = true;

                if (!videoInfoFetched) {
                    final IVideoModel videoModel = engine.getIVideoModel();
                    if (videoModel != null) {
                        onVideoModelReady(videoModel);
                    }
                }

                final PlayerListener listener = VideoPlayer.this.listener;
                if (listener != null) {
                    listener.onDuration(engine.getDuration());
                }
            }
        });
    }

    /**
     * renderStarted is set at once, ahead of the posted listener call, so isPlaybackReady can turn
     * true immediately.
     */
    @Override
    public final void onRenderStart(TTVideoEngine engine) {
        renderStarted = true;
        MainThreadExecutor.post(new MainThreadExecutor.MainTask("onRenderStart") {
            @Override
            public void run() {
                VideoPlayer.PlayerListener listener = VideoPlayer.this.listener;
                if (listener != null) {
                    listener.onRenderStarted();
                }
            }
        });

        // Startup cost is the gap from the last play() or onPrepare stamp to this first frame,
        // e.g. 1200 to 1850 gives 650 ms; with no stamp it is 0.
        if (this.engine != null) {
            long currentTs = SystemClock.elapsedRealtime();
            if (prepareStartTime > 0) {
                startPlayCostTime = currentTs - prepareStartTime;
            } else {
                startPlayCostTime = 0;
            }

            final String actionId = PlayUtils.getActionId();
            EventTracker.report("player_render_start", playData, null, new EventTracker.EventBuilder() {
                @Override
                public JSONObject build() {
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("action_id", actionId);

                        extra.put("start_play_cost_time", startPlayCostTime);
                        extra.put("is_pre_render", preRendered);
                        extra.put("is_hit_cache", hitCache);

                        VideoPlayer.this.reporter.fillTrackParams(extra);
                    } catch (JSONException ignored) {
                    }
                    return extra;
                }
            });

            // player_user_exp_time measures from the reporter's last play time for this item to
            // this render.
            final long endTs = currentTs;
            EventTracker.report("player_user_exp_time", playData, null, new EventTracker.EventBuilder() {
                @Override
                public JSONObject build() {
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("is_pre_render", preRendered);
                        extra.put("is_hit_cache", hitCache);

                        long clickInteractionTime = VideoPlayer.this.reporter.getLastPlayTime(playData);

                        extra.put("duration", endTs - clickInteractionTime);
                        extra.put("scene", detailConfig.playSingleItem ? 1 : 2);
                        // Unlock time is added only for a forward span; unlock and net stamps are
                        // zeroed once read, so a later render does not report them again.
                        if (playData.unlockEndTime > playData.unlockStartTime) {
                            long unlockDuration = playData.unlockEndTime - playData.unlockStartTime;
                            extra.put("unlock_duration", unlockDuration);
                        }
                        playData.unlockStartTime = 0;
                        playData.unlockEndTime = 0;
                        // A request begun after the click counts whole; one begun before but ended
                        // after counts only past the click, e.g. click 100 and request 80 to 150
                        // gives 50.
                        if (playData.netStartTime >= clickInteractionTime) {
                            long netDuration = playData.netEndTime - playData.netStartTime;
                            extra.put("net_duration", netDuration);
                        } else if (playData.netEndTime > clickInteractionTime) {
                            long netDuration = playData.netEndTime - clickInteractionTime;
                            extra.put("net_duration", netDuration);
                        }
                        playData.netStartTime = 0;
                        playData.netEndTime = 0;
                        extra.put("is_start_index", playData.episode.index == detailConfig.startPlayIndex ? 1 : 0);
                        VideoPlayer.this.reporter.fillTrackParams(extra);
                    } catch (JSONException ignored) {
                    }
                    return extra;
                }
            });
        }
    }

    @Override
    public final void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {

    }

    @Override
    public final void onVideoStatusException(int status) {

    }

    @Override
    public final void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {

    }

    @Override
    public final void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String videoURL) {

    }

    /**
     * Needs both a listener and a model, otherwise returns without marking info as fetched; the
     * supported resolutions and given default reach the listener on the main thread.
     */
    public final void notifyVideoInfo(Resolution defaultResolution) {
        final PlayerListener listener = this.listener;
        if (listener == null) {
            return;
        }

        final IVideoModel videoModel = this.videoModel;
        if (videoModel == null) {
            return;
        }

        videoInfoFetched = true;

        final PSSDK.VideoPlayInfo videoPlayInfo = new PSSDK.VideoPlayInfo(videoModel.getSupportResolutions(), defaultResolution);

        MainThreadExecutor.post(new MainThreadExecutor.MainTask("onFetchedVideoInfo") {
            @Override
            public void run() {
                VideoPlayer.this.listener.onVideoInfo(videoPlayInfo);
            }
        });
    }

    /**
     * Stores the model and starts from the engine's current resolution; if DetailFragment holds a
     * different resolution this model supports, the engine is switched to it and that one is
     * reported as the default.
     */
    private void onVideoModelReady(IVideoModel videoModel) {
        this.videoModel = videoModel;
        final Resolution[] supportResolutions = videoModel.getSupportResolutions();
        final TTVideoEngine tt = this.engine;
        Resolution defaultResolution = null;
        if (tt != null) {
            defaultResolution = tt.getCurrentResolution();
        }

        if (DetailFragment.currentResolution != null && DetailFragment.currentResolution != defaultResolution && engine != null) { //需要切换到用户指定的清晰度
            for (Resolution resolution : supportResolutions) {
                if (resolution == DetailFragment.currentResolution) {
                    engine.configResolution(DetailFragment.currentResolution);
                    defaultResolution = DetailFragment.currentResolution;
                }
            }
        }

        if (DetailFragment.currentResolution != null && DetailFragment.currentResolution != defaultResolution && engine != null) { //需要切换到用户指定的清晰度
            for (Resolution resolution : supportResolutions) {
                if (resolution == DetailFragment.currentResolution) {
                    engine.configResolution(DetailFragment.currentResolution);
                    defaultResolution = DetailFragment.currentResolution;
                    break;
                }
            }
        }

        notifyVideoInfo(defaultResolution);
    }

    /**
     * Feeds the fetched model through the same path that onPrepared uses.
     */
    @Override
    public final boolean onFetchedVideoInfo(VideoModel videoModel) {
        onVideoModelReady(videoModel);
        return false;
    }

    /**
     * Only the mdlhitcachesize key is used: a hit size above 0 marks this start as served from
     * cache.
     */
    @Override
    public final void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
        if (videoEngineInfos == null) {
            return;
        }
        final String key = videoEngineInfos.getKey();
        if (key.equals("mdlhitcachesize")) {
            videoEngineInfos.getUsingMDLPlayTaskKey();
            final long s = videoEngineInfos.getUsingMDLHitCacheSize();
            hitCache = s > 0;
        }
    }

    /**
     * Most callbacks are posted to the main thread; onProgress is called directly from the
     * engine's buffering and time callbacks, and onPlayerStateChanged only when a listener was set
     * at the state change.
     */
    public interface PlayerListener {
        void onProgress(int second);
        void onDuration(long duration);
        void onVideoInfo(PSSDK.VideoPlayInfo videoPlayInfo);
        void onPlayerStateChanged(int state);
        void onPlayError(com.ss.ttvideoengine.utils.Error error);
        void onRenderStarted();
        void onCompleted();
        void onPaused();
        void onPlaying();
        void onPrepare2();
    }
}
