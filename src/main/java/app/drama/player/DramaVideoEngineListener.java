/*
 * Bridges TTVideoEngine callbacks to a DramaVideoFragment. A relevant event builds a
 * PlayLifecycleHandler tagged 0 or 1 and hands it, with the fragment, to
 * DramaShowUtils.runWithViewLifecycle. Each override calls the interface's default implementation
 * first, so the default behaviour is kept.
 */
package app.drama.player;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;

import app.util.DramaShowUtils;

/**
 * Playback listener for the engine of a {@link DramaVideoFragment}.
 *
 * <p>Reacts to two engine signals, "playing" and "first frame rendered",
 * by running a {@link PlayLifecycleHandler} through the fragment's
 * lifecycle.</p>
 */
public final class DramaVideoEngineListener implements VideoEngineCallback {

    public final DramaVideoFragment host;

    public DramaVideoEngineListener(DramaVideoFragment host) {
        this.host = host;
    }

    /**
     * Fires for any time-position update; only the default handling runs.
     */
    @Override
    public void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int status) {
        VideoEngineCallback.super.onCurrentPlaybackTimeUpdate(engine, status);
    }

    /**
     * Fires when playback transitions between states. Only state 1 is
     * handled; others are ignored.
     */
    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int status) {
        VideoEngineCallback.super.onPlaybackStateChanged(engine, status);
        // Only status 1 builds a handler, tagged 0. Every other playback state does nothing beyond
        // the default call.
        if (status == 1) {
            DramaShowUtils.runWithViewLifecycle(this.host, new PlayLifecycleHandler(this.host, 0));
        }
    }

    /**
     * Fires when the renderer has produced the first frame of the current
     * media.
     */
    @Override
    public void onRenderStart(TTVideoEngine engine) {
        VideoEngineCallback.super.onRenderStart(engine);
        DramaVideoFragment host = this.host;
        // Render start always uses tag 1, whatever the playback state, so the handler can tell the
        // two events apart by tag alone.
        DramaShowUtils.runWithViewLifecycle(host, new PlayLifecycleHandler(host, 1));
    }
}
