/* Stand-in for the closed video engine's preload strategy: the engine's preload is not rebuilt, so a preload result is dropped. */
package com.ss.ttvideoengine.strategy.preload;

public class StrategyPreload {
    public static void a(StrategyPreload preload, int code, String info) {
    }
}
