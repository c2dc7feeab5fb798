/* Stand-in for the closed ad SDK's click-info base of an ad offer (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import java.util.List;

public abstract class OfferClickInfo {
    public String imageUrl;
    public String fullImageUrl;
    public String fullVideoUrl;
    public int videoMode;
    protected String showKey = "";

    public boolean isFullScreenOnly() {
        return videoMode == 2;
    }

    public boolean isVideoRequired() {
        return videoMode == 1;
    }

    public String getShowKey() {
        return showKey;
    }

    public abstract List<String> collectUrls(CacheSetting setting);

    public abstract List<String> checkRequiredUrls(CacheSetting setting);

    public abstract String getMissingFields();

    public abstract int getFormat();
}
