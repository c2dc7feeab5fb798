/* Stand-in for AppLovin's ad view event listener (closed SDK), a type only. */
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
