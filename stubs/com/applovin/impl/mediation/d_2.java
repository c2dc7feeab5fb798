/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.mediation.d), a type only. */
package com.applovin.impl.mediation;

public class d_2 {
    public static class b_2 {
    }
}
