package com.bytedance.sdk.shortplay.core;

import android.content.Context;

import com.bytedance.sdk.shortplay.model.PlayConfig;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.BareVideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an episode's play config from its play_info_list and the engines that play it. Each
 * element of the list is {"definition": "720p", "main_url": "...", "duration": seconds}.
 */
public final class EngineFactory {
    private EngineFactory() {
    }

    public static PlayConfig createPlayConfig(String vid, JSONArray playInfoList) {
        List<Resolution> resolutions = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        double duration = 0;
        for (int i = 0; i < playInfoList.length(); i++) {
            JSONObject info = playInfoList.optJSONObject(i);
            Resolution resolution = info == null ? null : resolutionOf(info.optString("definition"));
            if (resolution == null) {
                continue;
            }
            resolutions.add(resolution);
            urls.add(info.optString("main_url", null));
            duration = Math.max(duration, info.optDouble("duration", 0));
        }
        BareVideoModel model = resolutions.isEmpty() ? null : new BareVideoModel(vid,
                resolutions.toArray(new Resolution[0]), urls.toArray(new String[0]));
        PlayConfig config = new PlayConfig(model, System.currentTimeMillis());
        config.duration = (int) duration;
        config.resolution = resolutions.isEmpty() ? null : resolutions.get(0);
        return config;
    }

    private static Resolution resolutionOf(String definition) {
        for (Resolution resolution : Resolution.values()) {
            if (resolution.toString(VideoRef.TYPE_VIDEO).equals(definition)) {
                return resolution;
            }
        }
        return null;
    }

    /** A new engine over the episode's play URLs (none when its data has no play info). */
    public static TTVideoEngine create(Context context, PlayData playData, boolean preload) {
        TTVideoEngine engine = new TTVideoEngine(context, 0);
        PlayConfig config = playData.playInfo;
        if (config != null && config.videoModel != null) {
            engine.setVideoModel(config.videoModel);
        }
        return engine;
    }

    /** The engine preloaded for the episode when there is one, else a new one. */
    public static TTVideoEngine obtain(Context context, PlayData playData, boolean preload) {
        TTVideoEngine engine = VideoEngineCache.removeEngine(playData);
        if (engine != null && !engine.isReleased()) {
            return engine;
        }
        return create(context, playData, preload);
    }
}
