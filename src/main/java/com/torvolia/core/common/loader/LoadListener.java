/*
 * Receives an AdLoader's outcomes, each keyed by its unique key and source config.
 */
package com.torvolia.core.common.loader;

import com.torvolia.core.api.AdError;

public interface LoadListener {
    void onLoaded(String key, AdConfig config);
    void onFinished(String key, AdConfig config);
    void onFailed(String key, AdConfig config, AdError error);
}
