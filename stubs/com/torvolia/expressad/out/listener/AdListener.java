package com.torvolia.expressad.out.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.out.AdInfo;

/** Stand-in (closed ad SDK): a reward/interstitial ad's events for the app. */
public interface AdListener {
    boolean isHandled();

    void onAdShow(AdInfo info);

    void onAdClick(AdInfo info);

    void onAdClose(AdInfo info, String reward);

    void onShowFail(AdInfo info, String message);

    void onVideoComplete(AdInfo info);

    void onEndCardShow(AdInfo info);

    void onLoadFail(AdUnitInfo unit, String message);
}
