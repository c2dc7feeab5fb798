/*
 * Wraps asynchronous MediaPlayer preparation. prepare stores the player and path, marks preparing,
 * installs a listener and calls prepareAsync. When the player reports that it is ready, that
 * listener sets the prepared flag and forwards the event to the listener set through
 * setPreparedListener, if there is one. Both steps run under the shared lock object. The static
 * accessors let the anonymous listener reach private state.
 */
package com.torvolia.expressad.foundation.media;

import android.media.MediaPlayer;

public final class MediaPreparer
{
    private volatile MediaPlayer.OnPreparedListener preparedListener;
    private volatile boolean prepared = false;
    private volatile boolean preparing;
    private String mediaPath;
    private MediaPlayer player;
    Object lock = new Object();
    
    public static MediaPlayer.OnPreparedListener getPreparedListener(final MediaPreparer mediaPreparer) {
        return mediaPreparer.preparedListener;
    }
    
    private boolean isPrepared() {
        synchronized (this.lock) {
            return this.prepared;
        }
    }
    
    private String getMediaPath() {
        return this.mediaPath;
    }
    
    private void setPreparedListener(final MediaPlayer.OnPreparedListener preparedListener) {
        synchronized (this.lock) {
            this.preparedListener = preparedListener;
        }
    }
    
    private void prepare(final MediaPlayer player, final String mediaPath) {
        this.player = player;
        this.mediaPath = mediaPath;
        this.preparing = true;
        // The listener is installed before prepareAsync so the ready callback cannot arrive
        // unobserved.
        this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(final MediaPlayer mediaPlayer) {
                synchronized (MediaPreparer.this.lock) {
                    // prepared is set before the external listener runs, so isPrepared already
                    // reports true inside that callback.
                    markPrepared(MediaPreparer.this);
                    if (getPreparedListener(MediaPreparer.this) != null) {
                        getPreparedListener(MediaPreparer.this).onPrepared(mediaPlayer);
                    }
                }
            }
        });
        try {
            // Any exception thrown here is swallowed, which leaves preparing true and prepared
            // false.
            this.player.prepareAsync();
        }
        catch (Throwable t) {}
    }
    
    private boolean isPreparing() {
        synchronized (this.lock) {
            return this.preparing;
        }
    }
    
    public static boolean markPrepared(final MediaPreparer mediaPreparer) {
        // The assignment expression evaluates to true.
        return mediaPreparer.prepared = true;
    }
    
    private MediaPlayer getPlayer() {
        return this.player;
    }
}
