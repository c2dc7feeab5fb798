package com.torvolia.expressad.video.module.event;

/**
 * Stand-in (closed ad SDK): the video event listener as the module listeners implement it
 * (onEvent). It is the handler package's VideoEventListener, whose messages reach onEvent.
 */
public interface VideoEventListener extends com.torvolia.expressad.video.module.handler.VideoEventListener {
    void onEvent(int event, Object obj);

    @Override
    default void handleMessage(int what, Object msg) {
        onEvent(what, msg);
    }
}
