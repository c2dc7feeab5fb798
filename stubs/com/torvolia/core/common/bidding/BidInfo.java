/* Stand-in for the closed ad SDK's bid info of a load (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class BidInfo {
    public Object result;
    public int mode;
    public double price;
    public double priceLevel;
    public String priceSource;

    public void update(Object result) {
        this.result = result;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPrice(double price, double priceLevel, String priceSource) {
        this.price = price;
        this.priceLevel = priceLevel;
        this.priceSource = priceSource;
    }
}
