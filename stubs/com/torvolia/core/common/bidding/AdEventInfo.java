/* Stand-in for the closed ad SDK's ad event info (an offer with its ids and event data) (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public abstract class AdEventInfo extends OfferClickInfo {
    protected String creativeId = "";
    protected String eventData = "";
    protected String winData = "";
    protected String clickKey = "";
    protected String trackingValue = "";
    protected String extraInfo = "";
    protected int offerType;
    protected int noticeMode;
    protected String eventId = "";
    protected int installCheckFlag;

    public String getCreativeId() {
        return creativeId;
    }

    public String getEventData() {
        return eventData;
    }

    public int getOfferType() {
        return offerType;
    }

    public int getNoticeMode() {
        return noticeMode;
    }

    public String getWinData() {
        return winData;
    }

    public String getClickKey() {
        return clickKey;
    }

    public String getTrackingValue() {
        return trackingValue;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getEventId() {
        return eventId;
    }

    public int getInstallCheckFlag() {
        return installCheckFlag;
    }
}
