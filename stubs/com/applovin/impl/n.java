/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.n): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;

public class n {
    public static void a(n owner, j_2 sdk, l_2 value, d2 item, j2 data) {
    }
}
