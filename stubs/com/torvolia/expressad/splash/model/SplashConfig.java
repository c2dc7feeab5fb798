package com.torvolia.expressad.splash.model;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

/** Stand-in (closed ad SDK): what a native splash view is built from: the campaign and its countdown. */
public class SplashConfig {
    public AdUnitInfo campaign;
    public int countdownSeconds = 5;
    public boolean allowSkip = true;
}
