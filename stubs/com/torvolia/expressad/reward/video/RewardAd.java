package com.torvolia.expressad.reward.video;

import android.app.Activity;

import com.torvolia.basead.render.api.AdObject;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.expressad.videocommon.listener.VideoListener;

/**
 * Stand-in (closed ad SDK): a reward video ad. The closed player activity is not rebuilt: show
 * reports to the video listener that the ad could not be shown.
 */
public class RewardAd implements AdObject {
    private VideoListener listener;
    private boolean ready;

    public void setVideoListener(VideoListener listener) { this.listener = listener; }

    public void show(Activity activity, String unitId, String rewardId, String extra, CacheConfig config) {
        if (listener != null) {
            listener.onLoadFailed("reward player not available");
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }
}
