/*
 * Mutable data holder for one ad offer that bundles its ids, cached config, click handler and
 * display settings.
 */
package com.torvolia.core.basead.model;

import com.torvolia.core.api.IOfferClickHandler;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

public final class OfferInfo {
    public String requestId;
    public String adUnitId;

    public CacheConfig adInfo;

    public IOfferClickHandler clickHandler;

    public OfferClickInfo offerClickInfo;

    public int closeButtonScale;

    /**
     * Starts at -1 until a delay is assigned.
     */
    public int showDelay = -1;

    public boolean hasPerformedClick = false;

    public int adFormat;

    public String placementId;

    /**
     * Deeplink support is on unless cleared.
     */
    public boolean supportsDeeplink = true;
}
