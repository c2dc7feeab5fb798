/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.mediation.ads.a), a type only. */
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
