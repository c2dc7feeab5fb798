/* Stand-in for the closed video engine's implementation class: the engine is not rebuilt, so g() takes the surface as set (0). */
package com.ss.ttvideoengine;

import android.view.Surface;

import com.ss.texturerender.VideoSurface;

public class TTVideoEngineImpl {
    public static int g(TTVideoEngineImpl engine, VideoSurface surface, Surface androidSurface) {
        return 0;
    }
}
