/*
 * Holds one episode's playback state: its short play, the episode data, a play configuration
 * parsed from that episode, lock and preparing flags, and timing values that other code fills in.
 * The constructor turns the episode's play-info JSON array into a PlayConfig through
 * EngineFactory, and isPlayable checks that result together with the episode's expiry.
 */
package com.bytedance.sdk.shortplay.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.model.PlayConfig;

import org.json.JSONArray;

public final class PlayData {

    @NonNull public final ShortPlay shortPlay;
    /**
     * Not final, so the episode can be swapped after construction; assigning it does not parse
     * playInfo again.
     */
    @NonNull public EpisodeData episode;

    public boolean isLocked;
    @Nullable public PlayConfig playInfo;

    public boolean isPreparing;

    public long lastUpdateTime;

    // request/response times of the episode data, unlock start/end times, and the one play-URL refresh
    public long netStartTime;
    public long netEndTime;
    public long unlockStartTime;
    public long unlockEndTime;
    public boolean tokenRefreshed;
    public boolean refreshDisabled;

    public PlayData(@NonNull ShortPlay shortPlay,
                    EpisodeData episode) {
        this.shortPlay = shortPlay;
        this.episode = episode;
        // A missing or unparsable play-info string leaves playInfo null, which makes isPlayable
        // return false.
        if (episode.playInfoListData != null) {
            try {
                final JSONArray arr = new JSONArray(episode.playInfoListData);
                playInfo = EngineFactory.createPlayConfig(episode.vid, arr);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Requires a parsed config with a video model and a non-empty vid. An expireTime of 0 or less
     * means no expiry; otherwise it is compared with the current time in milliseconds, and a time
     * already passed returns false.
     */
    public final boolean isPlayable() {
        if (playInfo == null
                || playInfo.videoModel == null
                || TextUtils.isEmpty(episode.vid)) {
            return false;
        }
        if (episode.expireTime <= 0) {
            return true;
        }
        return episode.expireTime > System.currentTimeMillis();
    }

    public long fetchTime;
    public long startTime;
    public long duration;
}
