/*
 * Stand-in for the closed video engine com.ss.ttvideoengine.TTVideoEngine. It decodes and shows
 * nothing: prepare() reads the media length from the play URL (its "duration" query parameter, in
 * seconds, which the content server writes from its data), and play() runs a clock on the main
 * Looper over that length, reporting prepared, render start, progress, completion and errors (a
 * missing URL or length is an error) through the VideoEngineCallback the caller set.
 */
package com.ss.ttvideoengine;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import com.ss.ttvideoengine.model.BareVideoModel;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.utils.Error;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    /** Milliseconds of media time per clock tick. */
    static final int TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private VideoEngineCallback callback;
    private String url;
    private IVideoModel videoModel;
    private Resolution resolution;
    private Surface surface;
    private boolean looping;
    private boolean mute;
    private boolean prepared;
    private boolean released;
    private boolean renderStarted;
    private boolean playWhenPrepared;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int durationMs;
    private int positionMs;
    private float speed = 1;

    public TTVideoEngine(Context context, int type) {
    }

    public static String getDeviceID() {
        return "";
    }

    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public void setIntOption(int key, int value) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
    }

    public void setDisplayMode(View view, int mode) {
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.callback = callback;
    }

    public void setVideoInfoListener(VideoInfoListener listener) {
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
    }

    public void setDirectURL(String url) {
        this.url = url;
    }

    public void setStrategySource(DirectUrlSource source) {
        url = source == null || source.items.isEmpty() ? null : source.items.get(0).url;
    }

    /** The resolutions and URLs of the video; the first resolution's URL is played. */
    public void setVideoModel(IVideoModel model) {
        videoModel = model;
        Resolution[] all = model == null ? new Resolution[0] : model.getSupportResolutions();
        if (all.length > 0) {
            resolution = all[0];
            if (model instanceof BareVideoModel) url = ((BareVideoModel) model).getUrl(resolution);
        }
    }

    public IVideoModel getIVideoModel() {
        return videoModel;
    }

    public Resolution getCurrentResolution() {
        return resolution;
    }

    public void configResolution(Resolution resolution) {
        if (videoModel instanceof BareVideoModel) {
            String other = ((BareVideoModel) videoModel).getUrl(resolution);
            if (other == null) return;
            url = other;
        }
        this.resolution = resolution;
    }

    /** Playback speed: media milliseconds per clock millisecond. */
    public void setSpeed(float speed) {
        if (speed > 0) this.speed = speed;
    }

    public void setStartTime(int startTimeMs) {
        positionMs = Math.max(0, startTimeMs);
    }

    public void prepare() {
        if (prepared || released) return;
        if (callback != null) callback.onPrepare(this);
        String length = TextUtils.isEmpty(url) ? null : Uri.parse(url).getQueryParameter("duration");
        if (length == null) {
            fail(new Error("kTTVideoErrorDomainSource", -499988, TextUtils.isEmpty(url) ? "no play url" : "no media length in " + url));
            return;
        }
        try {
            durationMs = (int) (Double.parseDouble(length) * 1000);
        } catch (NumberFormatException e) {
            fail(new Error("kTTVideoErrorDomainSource", -499988, "bad media length " + length));
            return;
        }
        prepared = true;
        if (positionMs > durationMs) positionMs = 0;
        if (videoModel == null && resolution == null) resolution = Resolution.L720;
        if (videoModel == null) videoModel = new VideoModel(new Resolution[]{resolution});
        if (callback != null) callback.onPrepared(this);
        if (playWhenPrepared) play();
    }

    public void play() {
        if (released) return;
        if (!prepared) {
            playWhenPrepared = true;
            prepare();
            return;
        }
        playWhenPrepared = false;
        if (playbackState == PLAYBACK_STATE_PLAYING) return;
        setPlaybackState(PLAYBACK_STATE_PLAYING);
        if (callback != null) callback.onLoadStateChanged(this, 1);
        if (!renderStarted) {
            renderStarted = true;
            if (callback != null) {
                callback.onReadyForDisplay(this);
                callback.onRenderStart(this);
            }
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void onTick() {
        if (released || playbackState != PLAYBACK_STATE_PLAYING) return;
        positionMs = Math.min(durationMs, positionMs + Math.round(TICK_MS * speed));
        if (callback != null) callback.onCurrentPlaybackTimeUpdate(this, positionMs);
        if (positionMs < durationMs) {
            handler.postDelayed(tick, TICK_MS);
        } else if (looping) {
            positionMs = 0;
            handler.postDelayed(tick, TICK_MS);
        } else {
            setPlaybackState(PLAYBACK_STATE_STOPPED);
            positionMs = 0;
            if (callback != null) callback.onCompletion(this);
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (playbackState != PLAYBACK_STATE_PLAYING) return;
        handler.removeCallbacks(tick);
        setPlaybackState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        playWhenPrepared = false;
        handler.removeCallbacks(tick);
        positionMs = 0;
        if (playbackState != PLAYBACK_STATE_STOPPED) setPlaybackState(PLAYBACK_STATE_STOPPED);
    }

    public void seekTo(int positionMs, SeekCompletionListener listener) {
        boolean ok = prepared && !released;
        if (ok) this.positionMs = Math.max(0, Math.min(durationMs, positionMs));
        if (listener != null) handler.post(() -> listener.onCompletion(ok));
    }

    public void release() {
        released = true;
        playWhenPrepared = false;
        handler.removeCallbacks(tick);
        playbackState = PLAYBACK_STATE_STOPPED;
    }

    public void releaseAsync() {
        release();
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return playbackState == PLAYBACK_STATE_PLAYING;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** Media length in milliseconds, 0 until prepared. */
    public int getDuration() {
        return durationMs;
    }

    public int getCurrentPlaybackTime() {
        return positionMs;
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        if (callback != null) callback.onPlaybackStateChanged(this, state);
    }

    private void fail(Error error) {
        playWhenPrepared = false;
        setPlaybackState(PLAYBACK_STATE_ERROR);
        if (callback != null) {
            callback.onLoadStateChanged(this, 3);
            callback.onError(error);
        }
    }
}
