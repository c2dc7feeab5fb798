package com.torvolia.expressad.videocommon.cache2;

/** Stand-in (closed ad SDK): listener of a download task's state changes (value, state: 1 running, 2 stopped, 4 failed, 5 done). */
public abstract class VideoModuleBase {
    public abstract void onStateChanged(long value, int state);
}
