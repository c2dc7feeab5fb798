/* Stand-in for the closed ad SDK's type TrackingConfig (com.torvolia.core.common.bidding). */
package com.torvolia.core.common.bidding;

public class TrackingConfig {
}
