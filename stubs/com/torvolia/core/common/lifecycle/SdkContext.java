package com.torvolia.core.common.lifecycle;

import android.content.Context;

/**
 * Stand-in for the closed ad SDK's SDK context of the rendering layer: the context and app id the SDK
 * runtime (TaskScheduler) holds; no host app installs a click handler.
 */
public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return TaskScheduler.getInstance().getContext();
    }

    public String getAppId() {
        return TaskScheduler.getInstance().getAppId();
    }

    public OfferClickHandler getOfferClickHandler() {
        return null;
    }
}
