/* Stand-in for AppLovin's mediated ad (closed SDK), a type only. */
package com.applovin.mediation;

public interface MaxAd {
}
