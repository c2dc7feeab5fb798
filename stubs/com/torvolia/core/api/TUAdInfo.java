/*
 * Stand-in for the closed ad mediation SDK's impression info (com.torvolia.core.api.TUAdInfo).
 * Carries the placement, the network name and the revenue the stand-in was given for that placement
 * (TUSDK.registerPlacement); each shown ad gets its own show id.
 */
package com.torvolia.core.api;

import java.util.UUID;

public class TUAdInfo {
    protected String placementId = "";
    protected String networkName = "";
    protected double revenue;
    protected String showId = "";

    public TUAdInfo() {
    }

    public TUAdInfo(String placementId, String networkName, double revenue) {
        this.placementId = placementId;
        this.networkName = networkName;
        this.revenue = revenue;
        this.showId = UUID.randomUUID().toString();
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public Double getPublisherRevenue() {
        return revenue;
    }

    /** eCPM: the revenue of one impression per thousand. */
    public double getEcpm() {
        return revenue * 1000;
    }

    public String getCurrency() {
        return "USD";
    }

    public String getEcpmPrecision() {
        return "exact";
    }

    public String getShowId() {
        return showId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getCountry() {
        return "";
    }

    public String getAdsourceId() {
        return placementId;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String toString() {
        return "TUAdInfo(" + placementId + ", " + networkName + ", " + revenue + ")";
    }
}
