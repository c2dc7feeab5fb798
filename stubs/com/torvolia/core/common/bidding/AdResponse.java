/* Stand-in for the closed ad SDK's bid response of an ad source (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdResponse extends BaseAdResponse {
    public String adSource = "";
    public String token = "";
    public String payload = "";
    public String extraInfo = "";
    public String sourceTag = "";
    public String errorMsg = "";
    public double price;
    public double sortPrice;
    public int adType;
    public int overrideValue;
    public int responseType;
    public boolean released;
    public final Map<AdOffer2, Double> entries = new LinkedHashMap<>();
    public AdCache cache;

    public double getPrice() {
        return price;
    }

    public double getSortPrice() {
        return sortPrice > 0 ? sortPrice : price;
    }

    public String getResponseKey() {
        return adSource + "_" + token;
    }

    public int getResponseType() {
        return responseType;
    }

    public void release() {
        released = true;
    }

    public void addEntry(AdOffer2 offer, double entryPrice) {
        entries.put(offer, entryPrice);
    }

    public void bindCache(AdCache cache) {
        this.cache = cache;
    }

    /** A win/loss notice is due for a response that was not released. */
    public boolean shouldNotify() {
        return !released;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
