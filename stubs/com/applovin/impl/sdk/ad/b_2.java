/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.ad.b): the ad service is not rebuilt, so the value maps to itself. */
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4;

public class b_2 {
    public static Object z(e ad, v4 value) {
        return value;
    }
}
