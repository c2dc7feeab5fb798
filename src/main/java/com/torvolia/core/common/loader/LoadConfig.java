/*
 * Holds the settings that AdLoader.applyConfig copies into a loader: the owning AdConfig, a firm
 * index, the ad request, the listener, and the auto-reload flag and interval. The constructor
 * fixes the first three, and the rest are set afterwards.
 */
package com.torvolia.core.common.loader;

import com.torvolia.core.api.TUAdRequest;

public final class LoadConfig {
    int index;
        TUAdRequest request;
    AdConfig owner;


    boolean autoLoad;
    long reloadInterval;

    LoadListener listener;



    public LoadConfig(AdConfig owner, int index, TUAdRequest wrapRequest) {
        this.owner = owner;
        this.index = index;
        this.request = wrapRequest;
    }

    private boolean needsReload() {
        return autoLoad;
    }

    private long getLoadInterval() {
        return reloadInterval;
    }

    public final void enableAutoLoad() {
        autoLoad = true;
    }
    public final TUAdRequest getRequest() {
        return request;
    }
    /**
     * Stores the reload interval that AdLoader schedules with; -1 turns scheduling off.
     */
    public final void setTimestamp(long interval) {
        reloadInterval = interval;
    }
    public final void setListener(LoadListener loadListener) {
        listener = loadListener;
    }
}
