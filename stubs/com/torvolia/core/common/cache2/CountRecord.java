/* Stand-in for the closed ad SDK's counter row (com.torvolia.core.common.cache2). */
package com.torvolia.core.common.cache2;

public class CountRecord {
    private String key;
    private String offerId;
    private String showKey;
    private int type;
    private String extra;
    public final long time = System.currentTimeMillis();

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getOfferId() { return offerId; }
    public void setOfferId(String offerId) { this.offerId = offerId; }
    public void setShowKey(String showKey) { this.showKey = showKey; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public void setExtra(String extra) { this.extra = extra; }
}
