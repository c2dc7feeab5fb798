/* Stand-in for AppLovin's ad view display error code (closed SDK), a type only. */
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode { UNSPECIFIED }
