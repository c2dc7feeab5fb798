/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.x7): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import com.applovin.impl.sdk.network.e;
import com.applovin.sdk.AppLovinPostbackListener;

public class x7 {
    public static void f(x7 owner, e request, AppLovinPostbackListener listener) {
    }
}
