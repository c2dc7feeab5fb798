package com.bytedance.sdk.shortplay.core.feed;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.bytedance.sdk.shortplay.core.PlayData;

import org.json.JSONObject;

/** What the player page's items and players ask of the page (DetailFragment). */
public interface DetailCallbacks extends PSSDK.ShortPlayDetailPageListener {
    boolean isActive();

    void fillTrackParams(JSONObject json);

    int getStartTimeSeconds(PlayData data);

    String getInstanceId();

    void requestPreload(PlayData data);

    void showUnlockAd(PlayData playData, PSSDK.ShortPlayBlockResultListener listener);

    void onExitImmersiveRequested();

    boolean isMuted();

    ShortPlayFragment getFragment();

    long getLastPlayTime(PlayData data);
}
