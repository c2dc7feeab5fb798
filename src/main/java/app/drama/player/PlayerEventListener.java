/*
 * Translates TTVideoEngine callbacks into work on a VideoPlayerFragment. Each override calls the
 * interface's default first, then wraps the event in a LifecycleAction, ProgressAction or
 * ActionHandler and passes it, with the fragment, to DramaShowUtils.runWithViewLifecycle. The
 * LifecycleAction tag is all that tells events apart: 1 for completion, 2 and 3 for load states, 4
 * and 5 for playback states, 6 for the first frame.
 */
package app.drama.player;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;

import app.ui.callbacks.ActionHandler;
import app.util.DramaShowUtils;

/**
 * Event listener that forwards the video engine's events to a
 * {@link VideoPlayerFragment}, each one run through the fragment's
 * lifecycle.
 */
public final class PlayerEventListener implements VideoEngineCallback {

    public final VideoPlayerFragment host;

    public PlayerEventListener(VideoPlayerFragment host) {
        this.host = host;
    }

    /**
     * Fires on a playback-state change. States 1 and 2 run actions 4 and 5;
     * other states are ignored.
     */
    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int status) {
        VideoEngineCallback.super.onPlaybackStateChanged(engine, status);
        VideoPlayerFragment h = this.host;
        // Worked example: playback status 1 sends tag 4 and status 2 sends tag 5. Status 0 or 3
        // sends nothing.
        if (status != 1) {
            if (status == 2) {
                DramaShowUtils.runWithViewLifecycle(h,
                    new LifecycleAction(h, 5));
            }
        } else {
            DramaShowUtils.runWithViewLifecycle(h,
                new LifecycleAction(h, 4));
        }
    }

    /**
     * Fires every time the engine advances its time-position; passes the
     * new value on.
     */
    @Override
    public void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int status) {
        VideoEngineCallback.super.onCurrentPlaybackTimeUpdate(engine, status);
        VideoPlayerFragment h = this.host;
        // Each time update allocates a new ProgressAction carrying the raw value and a trailing 0,
        // so this path runs as often as the engine reports time.
        DramaShowUtils.runWithViewLifecycle(h,
            new LifecycleCallback(h, status, 0));
    }

    /**
     * Fires on a load-state change. States 1 and 2 run actions 2 and 3;
     * other states are ignored.
     */
    @Override
    public void onLoadStateChanged(TTVideoEngine engine, int status) {
        VideoEngineCallback.super.onLoadStateChanged(engine, status);
        VideoPlayerFragment h = this.host;
        // Works like the playback-state branch: load status 1 gives tag 2 and status 2 gives tag
        // 3.
        if (status != 1) {
            if (status == 2) {
                DramaShowUtils.runWithViewLifecycle(h,
                    new LifecycleAction(h, 3));
            }
        } else {
            DramaShowUtils.runWithViewLifecycle(h,
                new LifecycleAction(h, 2));
        }
    }

    /**
     * Fires when the renderer produces its first frame.
     */
    @Override
    public void onRenderStart(TTVideoEngine engine) {
        VideoEngineCallback.super.onRenderStart(engine);
        VideoPlayerFragment h = this.host;
        DramaShowUtils.runWithViewLifecycle(h,
            new LifecycleAction(h, 6));
    }

    /**
     * Fires when the current item finishes.
     */
    @Override
    public void onCompletion(TTVideoEngine engine) {
        VideoEngineCallback.super.onCompletion(engine);
        VideoPlayerFragment h = this.host;
        DramaShowUtils.runWithViewLifecycle(h,
            new LifecycleAction(h, 1));
    }

    /**
     * Fires on an engine error; the error is handed to an
     * {@link ActionHandler}.
     */
    @Override
    public void onError(com.ss.ttvideoengine.utils.Error error) {
        VideoEngineCallback.super.onError(error);
        VideoPlayerFragment h = this.host;
        // The error object is passed through unchanged, with 4 as the ActionHandler's first
        // argument and the fragment as its second.
        DramaShowUtils.runWithViewLifecycle(h,
            new ActionHandler(4, h, error));
    }
}
