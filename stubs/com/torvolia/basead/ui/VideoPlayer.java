package com.torvolia.basead.ui;

import android.content.Context;

/**
 * Stand-in for the closed ad SDK's video player of native ads.
 */
public class VideoPlayer extends VideoPlayerView {
    public VideoPlayer(Context context) {
        super(context);
    }

    /** Listener of the player's display events. */
    public interface Listener {
    }
}
