/* Stand-in for the closed video engine's track-type constants (com.ss.ttvideoengine.model.VideoRef). */
package com.ss.ttvideoengine.model;

public class VideoRef {
    public static final int TYPE_VIDEO = 0;
}
