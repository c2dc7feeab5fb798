package com.torvolia.basead.listener;

/**
 * Stand-in for the closed ad SDK's listener of a native ad's show, click and deep-link events.
 */
public interface AdEventListener {
    void onAdShow(AdEventInfo info);

    void onAdClick(AdEventInfo info);

    void onDeeplinkCallback(boolean success);
}
