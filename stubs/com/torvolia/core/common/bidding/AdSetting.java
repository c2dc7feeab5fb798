package com.torvolia.core.common.bidding;

/**
 * Stand-in for the closed ad SDK's request setting of an ad unit: its id and cache policy.
 */
public class AdSetting {
    private final String unitId;
    private final CacheSetting cacheSetting;

    public AdSetting(String unitId, CacheSetting cacheSetting) {
        this.unitId = unitId;
        this.cacheSetting = cacheSetting;
    }

    public String getUnitId() {
        return unitId;
    }

    public CacheSetting getCacheSetting() {
        return cacheSetting;
    }
}
