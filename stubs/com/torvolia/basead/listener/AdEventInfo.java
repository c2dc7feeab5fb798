package com.torvolia.basead.listener;

/**
 * Stand-in for the closed ad SDK's event info handed to a native ad's listener: click type and area,
 * and the placement's extra info.
 */
public class AdEventInfo {
    public int clickType;
    public int clickArea;
    public String extraInfo;

    public AdEventInfo withClick(int clickType, int clickArea) {
        this.clickType = clickType;
        this.clickArea = clickArea;
        return this;
    }
}
