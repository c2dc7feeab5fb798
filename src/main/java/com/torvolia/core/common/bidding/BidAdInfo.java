/*
 * Per-source bidding record for one ad unit. It combines the placement info, a private copy of the
 * ad source data, the derived network type, source type and status, and the bid outcome (floor,
 * price, currency, token, result code, entity, score). The constructor copies and fills the source
 * data, then derives fields from the placement. Later bidding steps record their results through
 * the setters. The ad-source getters fall back to an empty string, 0 or null when no source data
 * was given.
 */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUAdMixBidInfo;
import com.torvolia.core.common.support.AdRequestHelper;

import org.json.JSONObject;

public final class BidAdInfo {
    double ecpm;
    private String unitId;
    private String networkType;
    /**
     * Null means no score has been set, which differs from a score of 0.
     */
    private Double adSourceScore = null;
    int sortIndex;
    AdOffer2 placementInfo;
    TUAdMixBidInfo.BidEntity bidEntity;

    private double bidFloor;
    private double bidPrice;
    private String bidCurrency;
    private String bidToken;

    private String extraTag;
    private int resultCode;

    private AdSourceData adSourceData;
    private int adSourceType;

    private boolean isHeaderBidding;
    private boolean isSelected;
    private int unitIndex;
    private int loadCount;
    /**
     * Starts at 1 but is overwritten from the placement's default version in applyPlacement
     * whenever a placement is given.
     */
    private int sourceStatus = 1;

    /**
     * The placement must be non-null because it is read directly for the header-bidding flag. The
     * source data is copied before being filled, so the caller's instance is never changed by the
     * fill call, which here gets 0 and false.
     */
    public BidAdInfo(int unitIndex, AdOffer2 placementInfo, AdSourceData adSourceData) {
        this.unitIndex = unitIndex;
        this.placementInfo = placementInfo;
        this.isHeaderBidding = placementInfo.isSourceKindSpecial();
        if (adSourceData != null) {
            this.adSourceData = adSourceData.copy();
            AdRequestHelper.fillAdSourceData(this.adSourceData, placementInfo, 0, false);
        }

        applyPlacement(placementInfo);
    }

    /**
     * Runs the main constructor first, then stores the given eCPM. The other constructor leaves
     * ecpm at 0.0.
     */
    public BidAdInfo(int unitIndex, AdOffer2 placementInfo, AdSourceData adSourceData, double ecpm) {
        this(unitIndex, placementInfo, adSourceData);
        this.ecpm = ecpm;
    }

    private String getAdSourceId() {
        return this.adSourceData != null ? String.valueOf(this.adSourceData.getSourceId()) : "";
    }

    private String getAdSourceVersion() {
        return this.adSourceData != null ? String.valueOf(this.adSourceData.getVersion()) : "";
    }

    /**
     * Derives the network type, the source type, the optional unit id and the source status from
     * the placement. The default of "0" remains only when the placement is null.
     */
    private void applyPlacement(AdOffer2 placement) {
        this.networkType = "0";
        if (placement != null) {
            // 2 -> "2", 5 or 6 -> "3", anything else -> "1"
            int validFlag = placement.getValidFlag();
            if (validFlag == 2) {
                this.networkType = "2";
            } else if (validFlag == 5 || validFlag == 6) {
                this.networkType = "3";
            } else {
                this.networkType = "1";
            }

            // The display mode becomes adSourceType, which isBidType later compares with 1.
            this.adSourceType = placement.getDisplayMode();
            // Only sources of kind 8 carry a unit id, read from the extra params under "unit_id".
            // A missing map or key throws, the throw is swallowed, and unitId stays null.
            if (placement.getSourceKind() == 8) {
                try {
                    this.unitId = placement.getExtraParams().get("unit_id").toString();
                } catch (Throwable ignored) {
                }
            }

            this.sourceStatus = placement.getDefaultVersion();
        }
    }

    private void setSourceStatus(int status) {
        this.sourceStatus = status;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final void setLoadCount(int count) {
        loadCount = count;
    }

    public final int getUnitIndex() {
        return unitIndex;
    }

    public final String getAdSourceAppId() {
        return adSourceData != null ? adSourceData.getAppId() : "";
    }

    public final int getAdSourceRank() {
        return adSourceData != null ? adSourceData.getRank() : 0;
    }

    public final String getAdSourceKey() {
        return adSourceData != null ? adSourceData.getKey() : "";
    }

    public final double getBidPrice() {
        return bidPrice;
    }

    public final void setSortIndex(int index) {
        sortIndex = index;
    }

    public final String getAdSourceName() {
        return adSourceData != null ? adSourceData.getName() : "";
    }

    /**
     * Unlike the other string getters, this returns null rather than an empty string when no
     * source data exists.
     */
    public final String getAdSourceSubId() {
        return adSourceData != null ? adSourceData.getSubId() : null;
    }

    public final String getAdSourcePlatform() {
        return adSourceData != null ? adSourceData.getPlatform() : "";
    }

    public final String getAdSourceRequestId() {
        return adSourceData != null ? adSourceData.getRequestId() : "";
    }

    public final TUAdMixBidInfo.BidEntity getBidEntity() {
        return bidEntity;
    }

    public final void setBidFloor(double floor) {
        bidFloor = floor;
    }

    /**
     * Sets price, currency and token together, so a later call replaces all three at once.
     */
    public final void setBidResult(double price, String currency, String tokenId) {
        bidPrice = price;
        bidCurrency = currency;
        bidToken = tokenId;
    }

    public final void setResultCode(int code) {
        resultCode = code;
    }

    public final void setBidEntity(TUAdMixBidInfo.BidEntity entity) {
        bidEntity = entity;
    }

    public final void setAdSourceScore(Double score) {
        adSourceScore = score;
    }

    public final void setExtraTag(String tag) {
        extraTag = tag;
    }

    public final void setSelected(boolean selected) {
        isSelected = selected;
    }

    public final String getBidCurrency() {
        return bidCurrency;
    }

    public final String getAdSourceDetail() {
        return adSourceData != null ? adSourceData.getDetail() : "";
    }

    public final int getAdSourcePriorityLevel() {
        return adSourceData != null ? adSourceData.getPriorityLevel() : 0;
    }

    public final String getNetworkType() {
        return networkType;
    }

    public final JSONObject getAdSourceExtra() {
        return adSourceData != null ? adSourceData.getExtra() : null;
    }

    public final boolean isHeaderBidding() {
        return isHeaderBidding;
    }

    public final double getBidFloor() {
        return bidFloor;
    }

    public final AdSourceData getAdSourceData() {
        return adSourceData;
    }

    public final AdOffer2 getPlacementInfo() {
        return placementInfo;
    }

    public final String getExtraTag() {
        return extraTag;
    }

    public final double getEcpm() {
        return ecpm;
    }

    /**
     * Gives the selected flag as "1" or "0" for string-based reporting.
     */
    public final String getSelectedString() {
        return isSelected ? "1" : "0";
    }

    public final int getSourceStatus() {
        return sourceStatus;
    }

    public final int getSortIndex() {
        return sortIndex;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final String getBidToken() {
        return bidToken;
    }

    public final int getAdSourceType() {
        return adSourceType;
    }

    public final Double getAdSourceScore() {
        return adSourceScore;
    }

    public final int getLoadCount() {
        return loadCount;
    }

    /**
     * True only when the display mode taken from the placement is 1.
     */
    public final boolean isBidType() {
        return adSourceType == 1;
    }
}
