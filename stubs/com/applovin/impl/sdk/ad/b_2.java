/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.ad.b): the ad service is not rebuilt, so the value maps to itself. */
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4;

public class b_2 {
    public static Object z(e ad, v4 value) {
        return value;
    }

    public static Object H(v4 value) {
        return value;
    }

    public static Object I(v4 value) {
        return value;
    }

    public static Object G(v4 value) {
        return value;
    }

    public static Object u(v4 value) {
        return value;
    }

    public static Object F(v4 value) {
        return value;
    }

    public static Object y(v4 value) {
        return value;
    }

    public static Object D(v4 value) {
        return value;
    }
}
