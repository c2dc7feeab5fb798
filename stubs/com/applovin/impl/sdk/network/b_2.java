/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.network.b): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 owner, d_2 request, AppLovinPostbackListener listener) {
    }
}
