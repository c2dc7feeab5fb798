/*
 * Declares show and hide hooks for an implementer to act on.
 */
package com.torvolia.expressad.video.dynview.om;

public interface ShowHideCallback {
   void show();

   void hide();
}
