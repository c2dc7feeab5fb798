/*
 * Declares onPlay and onPause hooks for an implementer to receive.
 */
package com.torvolia.expressad.video.dynview.om;

public interface PlaybackCallback {
   abstract void onPlay();

   abstract void onPause();
}
