/* Stand-in for the closed video engine's video model (com.ss.ttvideoengine.model): the resolutions a video offers. */
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public class VideoModel implements IVideoModel {
    private final Resolution[] resolutions;

    public VideoModel(Resolution[] resolutions) {
        this.resolutions = resolutions;
    }

    @Override
    public Resolution[] getSupportResolutions() {
        return resolutions.clone();
    }
}
