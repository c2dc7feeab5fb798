/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.sdk.d): the ad service is not rebuilt, so a value it is handed is dropped. */
package com.applovin.impl.sdk;

public class d_2 {
    public static void a(d_2 owner, com.applovin.impl.sdk.c.a_2 value) {
    }
}
