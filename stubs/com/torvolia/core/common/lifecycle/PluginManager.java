/* Stand-in for the closed ad SDK's plugin manager (com.torvolia.core.common.lifecycle): no plugins. */
package com.torvolia.core.common.lifecycle;

import com.torvolia.core.common.callback.PluginLoadStateListener;

public class PluginManager {
    public boolean isContainsPlStr(String name) {
        return false;
    }

    public void addPlLoadStateListener(PluginLoadStateListener listener) {
    }
}
