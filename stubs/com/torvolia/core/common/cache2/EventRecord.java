/* Stand-in for the closed ad SDK's show/click event row (com.torvolia.core.common.cache2). */
package com.torvolia.core.common.cache2;

public class EventRecord {
    public String offerId;
    public String creativeId;
    public String eventData;
    public int eventType;
}
