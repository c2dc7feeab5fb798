package com.torvolia.basead.event;

/** Stand-in (closed ad SDK): a video ad's events for the app. */
public interface VideoAdListener extends AdListener {
    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onRewarded();
}
