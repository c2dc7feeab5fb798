/*
 * Builds the JSON payload for a resolution-change tracking event, holding the current and target
 * resolutions as their video-type string forms.
 */
package com.bytedance.sdk.shortplay.core;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResolutionEvent implements EventTracker.EventBuilder {
    final VideoPlayer player;
    final Resolution currentResolution;
    final Resolution targetResolution;

    public ResolutionEvent(VideoPlayer player, Resolution currentResolution, Resolution targetResolution) {
        this.player = player;
        this.currentResolution = currentResolution;
        this.targetResolution = targetResolution;
    }

    @Override
    public final JSONObject build() {
        JSONObject extra = new JSONObject();
        try {
            // A null current resolution becomes an empty string, so the payload still carries the
            // key.
            extra.put("current_resolution", currentResolution == null ? "" : currentResolution.toString(VideoRef.TYPE_VIDEO));
            extra.put("target_resolution", targetResolution.toString(VideoRef.TYPE_VIDEO));
        } catch (JSONException ignored) {
        }

        return extra;
    }
}
