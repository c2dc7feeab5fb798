/* Stand-in for a closed ad mediation SDK type (com.torvolia.core.api): told the bid request info of a network, or why there is none. */
package com.torvolia.core.api;

public interface TUBidRequestInfoListener {
    void onFailed(String message);
}
