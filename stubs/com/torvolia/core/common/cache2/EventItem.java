/* Stand-in for the closed ad SDK's stored event (com.torvolia.core.common.cache2). */
package com.torvolia.core.common.cache2;

public class EventItem {
    public String offerId;
    public String creativeId;
    public String data;
    public int eventType;
}
