/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.adview.a): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl.adview;

public class a_2 {
    public static void m(a_2 owner, String first, String second) {
    }
}
