/* Stand-in for AppLovin's ad (closed SDK), a type only. */
package com.applovin.sdk;

public interface AppLovinAd {
}
