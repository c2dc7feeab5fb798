/*
 * Gives IJSActivity a default implementation whose callbacks have empty bodies, so a caller always
 * has an instance to invoke and a subclass overrides only the callbacks it needs.
 */
package com.torvolia.expressad.video.signal.impl;

import android.content.res.Configuration;

import com.torvolia.expressad.video.signal.IJSActivity;

public class DefaultJSActivity implements IJSActivity {
    protected static final String tagName = "DefaultJSActivity";

    @Override
    public void onResume() {
    }

    @Override
    public int getState() {
        // No state is tracked here, so the reported state is always 0.
        return 0;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onVisibilityChanged(int i) {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // This reads the orientation from configuration, so a null argument throws
        // NullPointerException.
        int i = configuration.orientation;
    }

    /**
     * onStart, onStop and onRestart are final, so subclasses can override only the remaining
     * callbacks.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public final void onRestart() {
    }
}
