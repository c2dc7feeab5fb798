package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.PSSDK;

/** Fetches one episode again (its play URL expired) and puts the fresh data into the PlayData. */
final class RefreshTokenTask extends MainThreadExecutor.MainTask {
    private final PlayData playData;
    private final PSSDK.ActionResultListener listener;

    RefreshTokenTask(String name, PlayData playData, PSSDK.ActionResultListener listener) {
        super(name);
        this.playData = playData;
        this.listener = listener;
    }

    @Override
    public void run() {
        ShortPlayRequests.loadEpisodes(playData.shortPlay, playData.episode.index, 1,
                new ShortPlayRequests.FeedCallback<PlayData>() {
                    @Override
                    public void onSuccess(PSSDK.FeedListLoadResult<PlayData> result) {
                        if (result.dataList.isEmpty()) {
                            onFail(new PSSDK.ErrorInfo(-1, "episode not found"));
                            return;
                        }
                        PlayData fresh = result.dataList.get(0);
                        playData.episode = fresh.episode;
                        playData.playInfo = fresh.playInfo;
                        listener.onSuccess();
                    }

                    @Override
                    public void onFail(PSSDK.ErrorInfo errorInfo) {
                        listener.onFail(errorInfo);
                    }
                }, false);
    }
}
