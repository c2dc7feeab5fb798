/*
 * Stand-in for the closed ad mediation SDK's interstitial ad (com.torvolia.interstitial.api.TUInterstitial).
 * No ad service: load() answers on the main looper (TUSDK.load); show(activity) takes the placement's
 * loaded ad from the cache (TUSDK.takeLoaded), puts the plain placeholder ad over the activity's
 * content, reports it shown, a click on it clicked, and closed when its close control is clicked.
 * An ad shows once; show() without a loaded ad reports a video error.
 */
package com.torvolia.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.AdPlaceholderView;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUSDK;

public class TUInterstitial {
    private final String placementId;
    private TUInterstitialListener listener;

    public TUInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(TUInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        TUSDK.load(placementId, new TUSDK.LoadAnswer() {
            @Override
            public void onLoaded(TUAdInfo info) {
                if (listener != null) listener.onInterstitialAdLoaded();
            }

            @Override
            public void onFailed(AdError error) {
                if (listener != null) listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public void show(Activity activity) {
        TUAdInfo info = TUSDK.takeLoaded(placementId);
        if (info == null) {
            if (listener != null) listener.onInterstitialAdVideoError(new AdError("4002", "ad not ready"));
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdPlaceholderView[] shown = new AdPlaceholderView[1];
        shown[0] = new AdPlaceholderView(activity, v -> {
            content.removeView(shown[0]);
            if (listener != null) listener.onInterstitialAdClose(info);
        });
        shown[0].setOnClickListener(v -> {
            if (listener != null) listener.onInterstitialAdClicked(info);
        });
        content.addView(shown[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
