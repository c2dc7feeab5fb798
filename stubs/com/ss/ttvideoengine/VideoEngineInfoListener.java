/* Stand-in for the closed video engine's info listener (com.ss.ttvideoengine); the stand-in engine sends no infos. */
package com.ss.ttvideoengine;

public interface VideoEngineInfoListener {
    void onVideoEngineInfos(VideoEngineInfos infos);
}
