/*
 * Callbacks delivering either a View on success or an error message.
 */
package com.torvolia.expressad.splash.listener;

import android.view.View;

public interface SplashViewListener {
    void onSuccess(View view);

    void onError(String message);
}
