package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.PSSDK;

/** The config the SDK was initialised with, as the player page reads it. */
public final class SdkRuntime {
    private SdkRuntime() {
    }

    public static PSSDK.Config getConfig() {
        return SdkConfig.getConfig();
    }
}
