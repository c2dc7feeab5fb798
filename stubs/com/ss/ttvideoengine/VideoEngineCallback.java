/* Stand-in for the closed video engine's callback interface (com.ss.ttvideoengine): every method has a default. */
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

public interface VideoEngineCallback {
    default void onPrepare(TTVideoEngine engine) {}

    default void onPrepared(TTVideoEngine engine) {}

    default void onReadyForDisplay(TTVideoEngine engine) {}

    default void onRenderStart(TTVideoEngine engine) {}

    /** 0 stopped, 1 playing, 2 paused, 3 error. */
    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {}

    /** 1 playable, 2 stalled, 3 error. */
    default void onLoadStateChanged(TTVideoEngine engine, int loadState) {}

    default void onBufferingUpdate(TTVideoEngine engine, int percent) {}

    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTimeMs) {}

    default void onCompletion(TTVideoEngine engine) {}

    default void onError(Error error) {}

    default void onFrameDraw(int frameCount, Map map) {}

    default void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {}

    default void onVideoStatusException(int status) {}

    default void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {}

    default void onVideoURLRouteFailed(Error error, String url) {}
}
