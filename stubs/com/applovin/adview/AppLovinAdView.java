/* Stand-in for AppLovin's ad view (closed SDK), a type only. */
package com.applovin.adview;

public class AppLovinAdView {
}
