/*
 * Holds one bid offer: its ids, a nullable AdSourceData, pricing figures and the outcome of
 * loading and tracking. Getters that read from the source fall back to empty text, 0 or null when
 * no source is set. parseFromMap fills offerId, dspId and wsImpSwitch from a decoded offer map.
 * setResultStatus and setResultCode both write resultCode, so whichever runs last wins, and
 * isSuccess reads that value.
 */
package com.torvolia.core.common.bidding;

import java.util.Map;

import org.json.JSONObject;

/**
 * Wraps an ad source together with the runtime state used for pricing and result reporting.
 * 包装广告源，并保存价格与结果上报所需的运行时状态。
 */
public final class AdOffer {

    // Identity & Source
    // 标识与来源。
    private String requestId;
    private String unitId;
    private String offerId;
    private String dspId;
    /**
     * May stay null; every getter that reads it checks for null first.
     */
    private AdSourceData source;

    // Pricing & Revenue
    // 价格与收益。
    private double bidPrice;
    private double ecpm;
    private double revenue;
    private double cost;
    /**
     * Boxed so that null can mean not set, unlike the primitive fields above, which start at 0.0.
     */
    private Double price;
    private Double fee;
    private Double bidWeight;
    /**
     * Written only through setFee, always together with fee.
     */
    private String currency;

    // Result tracking
    // 结果追踪。
    private int resultCode;
    private String resultType;

    // Runtime state
    // 运行时状态。
    private boolean enabled;
    private int sortOrder;

    // Value of ws_imp_switch from the offer map; stays 0 when absent or 0.
    // 来自 offer map 的 ws_imp_switch；缺失或为 0 时保持 0。
    int wsImpSwitch = 0;

    public final String getOfferId() { return offerId; }

    public final String getDspId() { return dspId; }

    public final String getRequestId() { return requestId; }

    public final void setRequestId(String requestId) { this.requestId = requestId; }

    public final AdSourceData getSource() { return source; }

    public final void setSource(AdSourceData source) { this.source = source; }

    public final int getSourceSizeValue() {
        if (source != null) {
            return source.getSizeValue();
        } else {
            return 0;
        }
    }

    public final double getEcpm() { return ecpm; }

    public final void setEcpm(double val) { ecpm = val; }

    public final void setBidPrice(double bidPrice) { this.bidPrice = bidPrice; }

    public final double getBidPrice() { return bidPrice; }

    public final void setPrice(Double price) { this.price = price; }

    public final Double getPrice() {return price;}

    public final void setFee(Double fee, String currency) { this.fee = fee; this.currency = currency;}

    public final Double getFee() { return fee; }

    public final String getCurrency() { return currency; }

    public final void setBidWeight(Double bidWeight) { this.bidWeight = bidWeight; }

    public final Double getBidWeight() { return bidWeight; }

    public final double getRevenue() { return revenue; }

    public final void setRevenue(double revenue) { this.revenue = revenue; }

    public final double getCost() { return cost; }

    /**
     * This class has no setter for cost; it can only be cleared to 0.0.
     */
    public final void resetCost() { cost = 0.0; }

    public final String getUnitId() { return unitId; }

    public final void setUnitId(String unitId) { this.unitId = unitId; }

    /**
     * Unlike the text getters, this returns null rather than an empty value when no source is set.
     */
    public final JSONObject getExtra() {
        if (source != null) {
            return source.getExtra();
        } else {
            return null;
        }
    }

    public final String getSourceNameText() {
        return source != null ? source.getNameText() : "";
    }

    public final String getSourceDesc() {
        return source != null ? source.getDesc() : "";
    }

    public final int getSourceCount() {
        return source != null ? source.getCount() : 0;
    }

    public final void setSortOrder(int i) { sortOrder = i; }

    public final int getSortOrder() { return sortOrder; }

    public final boolean isSuccess() { return resultCode == 1; }

    /**
     * Gives the flag as the text "1" or "0", not as a boolean.
     */
    public final String getEnabledFlag() { return enabled ? "1" : "0"; }

    public final void setEnabled(boolean enabled) { this.enabled = enabled; }

    public final int getResultCode() { return resultCode; }

    public final String getResultType() { return resultType; }

    public final int getWsImpSwitch() { return wsImpSwitch; }

    private String getSourceTitle() { return source != null ? source.getTitle() : ""; }

    private String getSourceAppId() { return source != null ? source.getAppId() : ""; }

    private String getSourceName() { return source != null ? source.getName() : ""; }

    private String getSourceSize() { return source != null ? String.valueOf(source.getSize()) : ""; }

    private String getSourceCountText() {
        return source != null ? String.valueOf(source.getCountValue()) : "";
    }

    /**
     * Returns null, not "", when no source is set, so callers must check for null.
     */
    public final String getSourceUrl() {
        return source != null ? source.getUrl() : null;
    }

    /**
     * Sets resultType from the load result's status and copies its result code.
     * 根据加载结果的状态设置 resultType，并复制其结果码。
     *
     *   "0" — no load result / 无加载结果
     *   "2" — status 2 / 状态 2
     *   "3" — status 5 or 6 / 状态 5 或 6
     *   "1" — any other status / 其他状态
     */
    public final void setResultStatus(LoadResult loadResult) {
        // Reset first so that a null load result clears any earlier type; resultCode is left as it
        // was in that case. Example: status 6 gives "3".
        resultType = "0";
        if (loadResult == null) return;
        int status = loadResult.getStatus();
        if (status != 2) {
            if (status != 5 && status != 6) {
                resultType = "1";
            } else {
                resultType = "3";
            }
        } else {
            resultType = "2";
        }
        resultCode = loadResult.getResultCode();
    }

    /**
     * Reads offerId, dspId and wsImpSwitch (ws_imp_switch) from the offer map.
     * 从 offer map 中读取 offerId、dspId 和 wsImpSwitch（ws_imp_switch）。
     */
    public final void parseFromMap(Map<String, Object> map) {
        // A missing key or a null map yields "" for each id.
        offerId = readString(map, "offer_id");
        dspId = readString(map, "dsp_id");
        if (map != null) {
            Object v = map.get("ws_imp_switch");
            // Only a boxed Integer is read. A Long, a String such as "1" or a missing key leaves
            // the switch unchanged, and so does 0 after an earlier non-zero value.
            if (v instanceof Integer) {
                int intVal = (Integer) v;
                // 0 / absent stays at 0; only non-zero values update the switch.
                // 0 或缺失保持 0；只有非零值才更新开关。
                if (intVal != 0) {
                    wsImpSwitch = intVal;
                }
            }
        }
    }

    /**
     * Any non-null value is turned into text with toString, so an Integer 42 gives "42"; a null
     * map, a missing key or a null value gives "".
     */
    private static String readString(Map<String, Object> map, String key) {
        if (map != null) {
            Object obj = map.get(key);
            if (obj instanceof String) {
                return obj.toString();
            } else if (obj != null) {
                return obj.toString();
            }
        }
        return "";
    }

    /** Result code as TrackRequest reports it (a numeric text; other text leaves 0). */
    public final void setResultCode(String resultCode) {
        // Example: "200" gives 200, while " 1", "abc" or null make parseInt throw
        // NumberFormatException, which leaves 0.
        try {
            this.resultCode = Integer.parseInt(resultCode);
        } catch (NumberFormatException e) {
            this.resultCode = 0;
        }
    }
}
