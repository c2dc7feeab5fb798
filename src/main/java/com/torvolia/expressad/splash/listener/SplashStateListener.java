/*
 * Callbacks signalling when the splash is shown and when it closes.
 */
package com.torvolia.expressad.splash.listener;

public interface SplashStateListener {
    public void onShow();

    public void onClose();
}
