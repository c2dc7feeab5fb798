package com.torvolia.basead.event;

import com.torvolia.basead.error.AdError2;

/** Stand-in (closed ad SDK): an ad's events for the app. */
public interface AdListener {
    void onAdShow(AdInfo info);

    void onAdClick(AdInfo info);

    void onAdClosed();

    void onShowFailed(AdError2 error);

    void onDeeplinkCallback(boolean success);
}
