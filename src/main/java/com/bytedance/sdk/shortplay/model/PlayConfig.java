package com.bytedance.sdk.shortplay.model;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.BareVideoModel;

/**
 * A video model and a timestamp, with the media length in seconds and the default resolution.
 */
public final class PlayConfig {
    public final long timestamp;
    public final BareVideoModel videoModel;
    public int duration;
    public Resolution resolution;

    public PlayConfig(final BareVideoModel videoModel, final long timestamp) {
        this.videoModel = videoModel;
        this.timestamp = timestamp;
    }
}
