/*
 * Defines integer codes for a show's three stages: ready, showing and finished.
 */
package com.torvolia.expressad.foundation.on.messages;

public final class ShowStatus {

    public static final int statusReady = 1;
    public static final int statusShowing = 2;
    public static final int statusFinished = 3;

}
