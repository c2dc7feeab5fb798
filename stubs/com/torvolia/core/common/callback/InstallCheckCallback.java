package com.torvolia.core.common.callback;

/**
 * Stand-in for the closed ad SDK's install check callback.
 */
public interface InstallCheckCallback {
    void onResult(boolean installed);
}
