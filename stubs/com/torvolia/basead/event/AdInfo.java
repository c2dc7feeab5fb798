package com.torvolia.basead.event;

/** Stand-in (closed ad SDK): what a shown or clicked ad reports to the app (type, click type and area). */
public class AdInfo {
    public int type;
    public int clickType;
    public int clickArea;

    public AdInfo setClickType(int clickType, int clickArea) {
        this.clickType = clickType;
        this.clickArea = clickArea;
        return this;
    }
}
