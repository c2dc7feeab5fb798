/* Stand-in for AppLovin's postback listener (closed SDK), a type only. */
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
