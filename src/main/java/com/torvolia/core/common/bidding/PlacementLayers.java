/*
 * Groups a placement's ad offers into five layers (primary, backup, video, full-screen, fallback)
 * with the strategy, config and type given at construction. The lists are stored by reference
 * through the setters and start as null. The checks treat a null list and an empty list alike.
 */
package com.torvolia.core.common.bidding;

import com.torvolia.core.cache.PlacementStrategy;

import java.util.List;

public final class PlacementLayers {
    List<AdOffer2> primaryUnits;
    List<AdOffer2> backupUnits;
    List<AdOffer2> videoUnits;
    List<AdOffer2> fullScreenUnits;
    List<AdOffer2> fallbackUnits;
    PlacementStrategy request;
    AdSourceData config;
    int type;

    public PlacementLayers(PlacementStrategy request, AdSourceData config, int type) {
        this.request = request;
        this.config = config;
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public final void setBackupUnits(List<AdOffer2> unitGroupInfos) {
        this.backupUnits = unitGroupInfos;
    }

    public final List<AdOffer2> getFallbackUnits() {
        return fallbackUnits;
    }

    public final boolean hasVideoOrFullScreenUnits() {
        // True when either the video or the full-screen layer has an offer; the other three layers
        // are ignored.
        if ((videoUnits != null && videoUnits.size() > 0)
                || fullScreenUnits != null && fullScreenUnits.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isPrimaryAndFallbackEmpty() {
        // Only primary and fallback are checked, so offers in backup, video or full-screen still
        // give true.
        if (primaryUnits == null || primaryUnits.size() <= 0) {
            if (fallbackUnits == null || fallbackUnits.size() <= 0) {
                return true;
            }
        }

        return false;
    }

    public final boolean hasAnyUnits() {
        // False only when all five layers are null or empty.
        if ((primaryUnits == null || primaryUnits.size() <= 0)
                && (backupUnits == null || backupUnits.size() <= 0)
                && (fallbackUnits == null || fallbackUnits.size() <= 0)
                && (videoUnits == null || videoUnits.size() <= 0)
                && (fullScreenUnits == null || fullScreenUnits.size() <= 0)) {

            return false;
        } else {
            return true;
        }
    }

    public final AdSourceData getConfig() {
        return this.config;
    }

    public final void setVideoUnits(List<AdOffer2> unitGroupInfos) {
        this.videoUnits = unitGroupInfos;
    }

    public final PlacementStrategy getRequest() {
        return this.request;
    }

    public final void setPrimaryUnits(List<AdOffer2> unitGroupInfos) {
        this.primaryUnits = unitGroupInfos;
    }

    public final List<AdOffer2> getPrimaryUnits() {
        return primaryUnits;
    }

    public final void setFullScreenUnits(List<AdOffer2> unitGroupInfos) {
        this.fullScreenUnits = unitGroupInfos;
    }

    public final List<AdOffer2> getVideoUnits() {
        return videoUnits;
    }

    public final List<AdOffer2> getFullScreenUnits() {
        return fullScreenUnits;
    }

    public final List<AdOffer2> getBackupUnits() {
        return backupUnits;
    }

    public final void setFallbackUnits(List<AdOffer2> unitGroupInfos) {
        this.fallbackUnits = unitGroupInfos;
    }
}
