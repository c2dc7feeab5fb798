package com.torvolia.expressad.videocommon.setting;

/** Stand-in (closed ad SDK): one video unit's download settings from the ad service (defaults until it sends them). */
public class UnitSetting {
    protected int cacheMode = 1;
    protected int downloadMode = 3;
    protected int readyRate = 100;

    public int getCacheMode() { return cacheMode; }
    public int getDownloadMode() { return downloadMode; }
    public int getReadyRate() { return readyRate; }
}
