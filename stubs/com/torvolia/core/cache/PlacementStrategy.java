/*
 * Stand-in for the closed ad SDK's placement strategy (com.torvolia.core.cache.PlacementStrategy):
 * the waterfall/caps config of one placement, read from its JSON (keys named after the getters).
 * A cap or window of -1 means none.
 */
package com.torvolia.core.cache;

import com.torvolia.core.common.bidding.RuleConfig;

import org.json.JSONObject;

public class PlacementStrategy {
    public String placementId;
    public int loadType;
    public int saveType;
    public int cacheType;
    public boolean memoryOnly;
    public double price;
    public double priceLevel;
    public String priceSource = "";
    public int sourceId;
    public int dayCap = -1;
    public int hourCap = -1;
    public long pacingWindow = -1;
    public int placementType;
    public long timeWindow;
    public JSONObject bidConfig;
    public RuleConfig ruleConfig;

    public static PlacementStrategy parse(String placementId, JSONObject json) {
        PlacementStrategy s = new PlacementStrategy();
        s.placementId = placementId;
        s.loadType = json.optInt("load_type");
        s.saveType = json.optInt("save_type");
        s.cacheType = json.optInt("cache_type");
        s.memoryOnly = json.optBoolean("memory_only");
        s.price = json.optDouble("price", 0);
        s.priceLevel = json.optDouble("price_level", 0);
        s.priceSource = json.optString("price_source");
        s.sourceId = json.optInt("source_id");
        s.dayCap = json.optInt("day_cap", -1);
        s.hourCap = json.optInt("hour_cap", -1);
        s.pacingWindow = json.optLong("pacing_window", -1);
        s.placementType = json.optInt("placement_type");
        s.timeWindow = json.optLong("time_window");
        s.bidConfig = json.optJSONObject("bid_config");
        return s;
    }

    public int getLoadType() { return loadType; }
    public void setLoadType(int loadType) { this.loadType = loadType; }
    public int getSaveType() { return saveType; }
    public int getCacheType() { return cacheType; }
    public boolean isMemoryOnly() { return memoryOnly; }
    public double getPrice() { return price; }
    public double getPriceLevel() { return priceLevel; }
    public String getPriceSource() { return priceSource; }
    public RuleConfig getRuleConfig() { return ruleConfig; }
    public int getSourceId() { return sourceId; }
    public int getDayCap() { return dayCap; }
    public int getHourCap() { return hourCap; }
    public long getPacingWindow() { return pacingWindow; }
    public int getPlacementType() { return placementType; }
    public long getTimeWindow() { return timeWindow; }
    public JSONObject getBidConfig() { return bidConfig; }
}
