/* Stand-in for the closed video engine's strategy manager: the engine's preload strategy is not rebuilt, so a preload result is dropped. */
package com.ss.ttvideoengine.strategy;

public class StrategyManager {
    public static void e(StrategyManager manager, int code, String info) {
    }
}
