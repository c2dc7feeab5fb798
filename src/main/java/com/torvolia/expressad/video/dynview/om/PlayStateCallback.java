/*
 * Declares play and pause hooks for an implementer to act on.
 */
package com.torvolia.expressad.video.dynview.om;

public interface PlayStateCallback {
   void play();

   void pause();
}
