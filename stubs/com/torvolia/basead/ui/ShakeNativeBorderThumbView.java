package com.torvolia.basead.ui;

import android.hardware.SensorEvent;

/**
 * Stand-in for the closed ad SDK's shake thumb view of native ads.
 */
public class ShakeNativeBorderThumbView {
    /** Told each sensor event; true when it took the shake. */
    public interface ShakeListener {
        boolean onShake(SensorEvent event);
    }
}
