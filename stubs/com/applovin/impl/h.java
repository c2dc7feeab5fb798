/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.h): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

public class h {
    public static void a(h owner, b_2 listener, String first, String second) {
    }

    public static class b_2 {
    }
}
