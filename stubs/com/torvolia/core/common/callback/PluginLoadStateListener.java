/* Stand-in for the closed ad SDK's plugin callback (com.torvolia.core.common.callback). */
package com.torvolia.core.common.callback;

public interface PluginLoadStateListener {
    void onPluginLoaded();
}
