/* Stand-in for AppLovin's ad review listener (closed SDK), a type only. */
package com.applovin.mediation;

public interface MaxAdReviewListener {
}
