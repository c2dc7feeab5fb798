package com.bytedance.sdk.shortplay.model;

import com.ss.ttvideoengine.model.BareVideoModel;

/**
 * Immutable pair of a video model and a timestamp.
 */
public final class PlayConfig {
    public final long timestamp;
    public final BareVideoModel videoModel;

    public PlayConfig(final BareVideoModel videoModel, final long timestamp) {
        this.videoModel = videoModel;
        this.timestamp = timestamp;
    }
}
