package com.bytedance.sdk.shortplay;

import android.view.View;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.List;

/** The player page's listener when the host gives none: nothing is locked and nothing is handled. */
public class DefaultDetailListener implements PSSDK.ShortPlayDetailPageListener {
    @Override
    public boolean isNeedBlock(ShortPlay drama, int episodeIndex) {
        return false;
    }

    @Override
    public void showAdIfNeed(ShortPlay drama, int episodeIndex, PSSDK.ShortPlayBlockResultListener listener) {
        listener.onShortPlayUnlocked();
    }

    @Override
    public void onShortPlayPlayed(ShortPlay data, int index) {
    }

    @Override
    public void onVideoInfoFetched(ShortPlay data, int episodeIndex, PSSDK.VideoPlayInfo videoPlayInfo) {
    }

    @Override
    public void onProgressChange(ShortPlay shortPlay, int episodeIndex, int curPlaySecond, int durationSeconds) {
    }

    @Override
    public void onVideoPlayStateChanged(ShortPlay data, int episodeIndex, int currentState) {
    }

    @Override
    public void onVideoPlayCompleted(ShortPlay data, int episodeIndex) {
    }

    @Override
    public boolean onPlayFailed(PSSDK.ErrorInfo videoErrorInfo) {
        return false;
    }

    @Override
    public void onItemSelected(int dramaIndex, ItemType type, int index) {
    }

    @Override
    public void onEnterImmersiveMode() {
    }

    @Override
    public void onExitImmersiveMode() {
    }

    @Override
    public List<View> onObtainPlayerControlViews() {
        return null;
    }
}
