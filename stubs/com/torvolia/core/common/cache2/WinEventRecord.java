/* Stand-in for the closed ad SDK's win event row (com.torvolia.core.common.cache2). */
package com.torvolia.core.common.cache2;

public class WinEventRecord {
    public String offerId;
    public String creativeId;
    public String winData;
}
