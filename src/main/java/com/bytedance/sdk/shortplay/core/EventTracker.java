package com.bytedance.sdk.shortplay.core;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.strategy.RemoteSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import okhttp3.Response;

/**
 * The SDK's own analytics: each event, sampled by RemoteSettings.shouldReport, is built with its
 * drama/episode fields and written to the SDK log. The protocol names no endpoint that collects
 * them, so none is sent.
 */
public final class EventTracker {
    public static final String sessionId = UUID.randomUUID().toString();
    /** The AppLog instance the host hands in; none in this build. */
    public static IAppLogInstance appLog;

    private EventTracker() {
    }

    public interface EventBuilder {
        JSONObject build();
    }

    public static void track(String event, JSONObject params) {
        if (!RemoteSettings.shouldReport(event)) return;
        DebugLog.log("event ", event, " ", params);
    }

    public static void report(String event, PlayData playData, ShortPlay shortPlay, EventBuilder builder) {
        JSONObject params = builder == null ? null : builder.build();
        if (params == null) params = new JSONObject();
        try {
            ShortPlay drama = playData != null ? playData.shortPlay : shortPlay;
            if (drama != null) params.put("shortplay_id", drama.id);
            if (playData != null) {
                params.put("index", playData.episode.index);
                params.put("vid", playData.episode.vid);
            }
            params.put("session_id", sessionId);
        } catch (JSONException ignored) {
        }
        track(event, params);
    }

    /** dir: 1 back to the previous episode, 2 on to the next. */
    public static void reportScroll(int dir, String instanceId, PlayData from) {
        report("detail_scroll", from, null, () -> {
            JSONObject extra = new JSONObject();
            try {
                extra.put("direction", dir);
                extra.put("instance_id", instanceId);
            } catch (JSONException ignored) {
            }
            return extra;
        });
    }

    public static void reportError(Response response, int code, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put("url", response == null ? "" : response.request().url().encodedPath());
            params.put("code", code);
            params.put("message", message);
        } catch (JSONException ignored) {
        }
        track("request_error", params);
    }
}
