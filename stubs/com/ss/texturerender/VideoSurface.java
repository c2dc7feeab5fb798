/* Stand-in for the closed video renderer's surface (com.ss.texturerender.VideoSurface): the listener told when a surface is set. */
package com.ss.texturerender;

import android.view.Surface;

public class VideoSurface {
    public interface OnSetSurfaceListener {
        int onSetSurface(VideoSurface surface, Surface androidSurface);
    }
}
