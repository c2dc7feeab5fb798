/*
 * Plain mutable settings record with public fields and no behavior; most fields start at Java
 * defaults, while priority starts at 1 and timeout at -1.
 */
package com.torvolia.core.common.bidding;

import java.io.Serializable;

import com.torvolia.core.common.lifecycle.TaskScheduler;

public class CacheConfig implements Serializable {
    public String name;
    public String key;
    public String version;
    public String label;
    public String url;
    public String type;
    public String format;
    public String path;
    public String extra;
    public String title;
    public int retryCount;
    public boolean autoLoad;
    public int width;
    public int height;
    public int duration;
    public int priority = 1;
    public int timeout = -1;
    public long expireTime;
    public CacheSetting policy;
    /**
     * Read from the TaskScheduler singleton each time a CacheConfig is constructed, so that
     * singleton must be available at that point.
     */
    public int maxCount = TaskScheduler.getInstance().getDefaultMaxCount();
    public boolean enabled;
    public String requestId;
    public String placementId;
    public boolean disablePreprocess;
    public CacheConfig() { /* Empty constructor / 无参数构造函数。 */ }
}
