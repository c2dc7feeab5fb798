/*
 * Tracks a named group of URLs along with its creation time, priority, retry count and state
 * flags. The constructor stamps the current time and adds the first URL. Each call to addUrl adds
 * another URL and raises the count, while the set keeps only distinct values.
 */
package com.torvolia.expressad.tracking;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.HashSet;

public final class ResourceTracker {
    public static int LEVEL_DEFAULT = 1;
    public static int LEVEL_NONE = 0;

    /**
     * Duplicates collapse in this set but urlCount still rises, so getUrlCount can exceed the
     * number of distinct URLs. Adding the same URL twice gives a count of 2 and a set of one.
     */
    private HashSet<String> urls = new HashSet<String>();

    private long createdTime;
    private String name;
    private String label;
    private boolean disabled;
    private boolean active;
    private int retryCount;
    private int priority;
    private int urlCount;
    private AdUnitInfo filter;

    public ResourceTracker(String name, String url) {
        // The creation time is wall-clock milliseconds, so it shifts if the device clock changes.
        this.createdTime = System.currentTimeMillis();
        this.name = name;
        this.addUrl(url);
    }

    private HashSet<String> getUrls() {
        return this.urls;
    }

    private String getName() {
        return this.name;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * A null url is accepted by the HashSet and counted like any other.
     */
    public final void addUrl(String url) {
        ++this.urlCount;
        this.urls.add(url);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setFilter(AdUnitInfo filter) {
        this.filter = filter;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final AdUnitInfo getFilter() {
        return this.filter;
    }

    public final int getUrlCount() {
        return this.urlCount;
    }

    public final String getLabel() {
        return this.label;
    }
}
