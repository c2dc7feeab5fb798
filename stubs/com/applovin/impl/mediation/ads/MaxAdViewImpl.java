/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.mediation.ads.MaxAdViewImpl): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl view, com.applovin.impl.mediation.ads.a_2.a_3 ad, com.applovin.impl.mediation.d_2.b_2 listener) {
    }
}
