/*
 * Callback that NotifyTask invokes with a stage number and a config.
 */
package com.torvolia.core.common.loader;

public interface ReadyCallback {
    void onReady(int stage, AdConfig config);
}
