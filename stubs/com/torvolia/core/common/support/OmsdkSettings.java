package com.torvolia.core.common.support;

/**
 * Stand-in for the closed ad SDK's open-measurement switch. It is on: OmSdk still measures only once
 * an OM provider is set.
 */
public class OmsdkSettings {
    public static void init() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
