/*
 * Load outcome callbacks: success delivers an ad unit plus an integer diff, failure an AdError.
 */
package com.torvolia.expressad.splash.listener;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

public interface SplashLoadListener {
    void onResult(AdUnitInfo result, int diff);

    void onFailed(AdError torvoLiaAdError);
}
