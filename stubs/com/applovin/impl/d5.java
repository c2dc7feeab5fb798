/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.d5): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

public class d5 {
    public static void e(d5 owner, r4 request, q4.a_2 listener) {
    }
}
