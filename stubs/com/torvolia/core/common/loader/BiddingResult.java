/* Stand-in for the closed ad SDK's bidding result of a source (com.torvolia.core.common.loader). */
package com.torvolia.core.common.loader;

public class BiddingResult {
    public int mode;
    public Object result;
    public Object detail;

    public int getMode() { return mode; }
    public Object getResult() { return result; }
    public Object getDetail() { return detail; }
}
