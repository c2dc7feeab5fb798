/* Stand-in for the closed ad SDK's placement switch (com.torvolia.core.common): placements are enabled while the SDK is initialised. */
package com.torvolia.core.common;

import com.torvolia.core.common.lifecycle.TaskScheduler;

public class PlacementManager {
    private static final PlacementManager INSTANCE = new PlacementManager();

    public static PlacementManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String placementId) {
        return !TaskScheduler.getInstance().isBypassed();
    }
}
