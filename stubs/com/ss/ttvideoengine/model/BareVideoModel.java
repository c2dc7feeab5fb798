/*
 * Stand-in for the closed video engine's model built from bare play URLs
 * (com.ss.ttvideoengine.model.BareVideoModel): one URL per resolution.
 */
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public class BareVideoModel extends VideoModel {
    public final String vid;
    private final String[] urls;

    public BareVideoModel(String vid, Resolution[] resolutions, String[] urls) {
        super(resolutions);
        this.vid = vid;
        this.urls = urls;
    }

    /** The play URL of a resolution, or null when the model has none for it. */
    public String getUrl(Resolution resolution) {
        Resolution[] all = getSupportResolutions();
        for (int i = 0; i < all.length; i++) {
            if (all[i] == resolution) return urls[i];
        }
        return null;
    }
}
