/* Stand-in for the closed ad SDK's ad-source tracking data (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import org.json.JSONObject;

public class AdSourceData {
    public String appId = "";
    public String name = "";
    public String desc = "";
    public String title = "";
    public String url = "";
    public String key = "";
    public String detail = "";
    public String platform = "";
    public String requestId = "";
    public String subId = "";
    public String keyword = "";
    public JSONObject extra = new JSONObject();
    public int count;
    public int size;
    public int rank;
    public int priorityLevel;
    public int sourceId;
    public int version;
    public int formatType;
    public int bidType;
    public double price;
    public double priceLevel;
    public String priceSource = "";

    public AdSourceData copy() {
        AdSourceData c = new AdSourceData();
        c.appId = appId; c.name = name; c.desc = desc; c.title = title; c.url = url; c.key = key;
        c.detail = detail; c.platform = platform; c.requestId = requestId; c.subId = subId; c.keyword = keyword;
        try {
            c.extra = new JSONObject(extra.toString());
        } catch (Exception ignored) {
        }
        c.count = count; c.size = size; c.rank = rank; c.priorityLevel = priorityLevel; c.sourceId = sourceId;
        c.version = version; c.formatType = formatType; c.bidType = bidType; c.price = price;
        c.priceLevel = priceLevel; c.priceSource = priceSource;
        return c;
    }

    public String getAppId() { return appId; }
    public String getName() { return name; }
    public String getNameText() { return name; }
    public String getDesc() { return desc; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getKey() { return key; }
    public String getDetail() { return detail; }
    public String getPlatform() { return platform; }
    public String getRequestId() { return requestId; }
    public String getSubId() { return subId; }
    public JSONObject getExtra() { return extra; }
    public int getCount() { return count; }
    public int getCountValue() { return count; }
    public int getSize() { return size; }
    public int getSizeValue() { return size; }
    public int getRank() { return rank; }
    public int getPriorityLevel() { return priorityLevel; }
    public int getSourceId() { return sourceId; }
    public int getVersion() { return version; }
    public int getFormatType() { return formatType; }
    public double getPrice() { return price; }
    public double getPriceLevel() { return priceLevel; }
    public String getPriceSource() { return priceSource; }
    public void setBidType(int bidType) { this.bidType = bidType; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
}
