/* Stand-in for AppLovin's full-screen ad view observer (closed SDK), a type only. */
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
