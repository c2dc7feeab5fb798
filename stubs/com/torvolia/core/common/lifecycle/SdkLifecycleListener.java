/* Stand-in for the closed ad SDK's app lifecycle listener (com.torvolia.core.common.lifecycle). */
package com.torvolia.core.common.lifecycle;

public interface SdkLifecycleListener {
    boolean isEnabled();

    void onApplicationBoot();

    void onAppForegroundStatusChanged(boolean foreground);
}
