package com.torvolia.basead.common;

/**
 * Stand-in for the closed ad SDK's AdEvents (not in the tree): only the members the basead
 * code calls.
 */
public interface AdEvents {

    public static interface Listener {
        boolean onAdClick(String p0, com.torvolia.core.api.IOfferClickHandler p1);
        void onAdEnded();
        void onAdLoaded();
        void onAdResult(boolean p0);
        void onAdStarted();
    }
}
