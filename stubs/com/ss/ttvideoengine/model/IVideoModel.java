/* Stand-in for the closed video engine's video model interface (com.ss.ttvideoengine.model). */
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public interface IVideoModel {
    Resolution[] getSupportResolutions();
}
