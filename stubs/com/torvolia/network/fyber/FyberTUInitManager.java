package com.torvolia.network.fyber;

import android.content.Context;

/**
 * Stand-in for the closed ad mediation SDK's Fyber network init manager. The Fyber SDK is not in the build, so
 * it has no version and refuses consent changes.
 */
public class FyberTUInitManager {
    private static final FyberTUInitManager INSTANCE = new FyberTUInitManager();

    public static FyberTUInitManager getInstance() {
        return INSTANCE;
    }

    public String getNetworkName() {
        return "Fyber";
    }

    public String getNetworkVersion() {
        return "";
    }

    public boolean setUserDataConsent(Context context, boolean userDataFlag, boolean isConsent) {
        return false;
    }
}
