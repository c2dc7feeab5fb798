/* Stand-in for the closed ad SDK's result of one ad source, as the source filter sees it (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class RuleSource {
    public String adSourceId = "";
    public String errorInfo = "";
    public String matchedKeyword = "";
    public String unitId = "";
    public int status;
    public int networkId;
    public int filterType;
    public boolean bidding;
    public AdSourceData sourceData = new AdSourceData();

    public String getAdSourceId() { return adSourceId; }
    public int getStatus() { return status; }
    public String getErrorInfo() { return errorInfo; }
    public void setMatchedKeyword(String keyword) { this.matchedKeyword = keyword; }
    public AdSourceData getSourceData() { return sourceData; }
    public int getNetworkId() { return networkId; }
    public boolean isBidding() { return bidding; }
    public String getUnitId() { return unitId; }
    public void setFilterType(int filterType) { this.filterType = filterType; }
    public String getId() { return adSourceId; }
}
