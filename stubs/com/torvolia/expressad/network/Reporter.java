package com.torvolia.expressad.network;

import com.torvolia.expressad.out.listener.AdListener;

/** Stand-in (closed ad SDK): reports an ad's events to its listener until stopped and released. */
public class Reporter {
    private AdListener listener;
    private boolean stopped;

    public void setListener(AdListener listener) { this.listener = listener; }
    public void stop() { stopped = true; }
    public void release() { listener = null; }
}
