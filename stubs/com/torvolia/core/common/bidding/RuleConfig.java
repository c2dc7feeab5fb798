/* Stand-in for the closed ad SDK's source-filter rule config of a placement (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleConfig {
    private List<AdSourceFilterEntity> filters = new ArrayList<>();
    private List<AdSourceFilterEntity> localFilters = new ArrayList<>();
    public boolean localFilterEnabled;
    public boolean disabled;
    public boolean limitAds;
    /** Minimum time between two rule loads, ms. */
    public long loadInterval;
    public final Map<Integer, RequestConfig3> networkConfigMap = new HashMap<>();
    public final Map<Object, RequestConfig3> ruleMap = new HashMap<>();

    public List<AdSourceFilterEntity> getFilters() { return filters; }
    public void setFilters(List<AdSourceFilterEntity> filters) { this.filters = filters; }
    public List<AdSourceFilterEntity> getLocalFilters() { return localFilters; }
    public void setLocalFilters(List<AdSourceFilterEntity> localFilters) { this.localFilters = localFilters; }
    public boolean isLocalFilterEnabled() { return localFilterEnabled; }
    public Map<Integer, RequestConfig3> getNetworkConfigMap() { return networkConfigMap; }
    public Map<Object, RequestConfig3> getRuleMap() { return ruleMap; }
    public boolean isDisabled() { return disabled; }
    public boolean isLimitAds() { return limitAds; }

    /** Too soon after the last load. */
    public boolean isLimited(long lastLoad) {
        return System.currentTimeMillis() - lastLoad < loadInterval;
    }
}
