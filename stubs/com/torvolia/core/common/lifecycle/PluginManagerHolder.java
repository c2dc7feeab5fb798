/* Stand-in for the closed ad SDK's plugin manager holder (com.torvolia.core.common.lifecycle): none. */
package com.torvolia.core.common.lifecycle;

public class PluginManagerHolder {
    private static final PluginManagerHolder INSTANCE = new PluginManagerHolder();

    public static PluginManagerHolder getInstance() {
        return INSTANCE;
    }

    public PluginManager getPluginManager() {
        return null;
    }
}
