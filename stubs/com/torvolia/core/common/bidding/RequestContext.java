/* Stand-in for the closed ad SDK's request context (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

import com.torvolia.core.api.TUAdRequest;

public class RequestContext {
    public TUAdRequest adRequest;
}
