/* Stand-in for the closed video engine's preload listener: told the result code and info of a preload. */
package com.ss.ttvideoengine.strategy.preload;

public interface PreloadListener {
    void onResult(int code, String info);
}
