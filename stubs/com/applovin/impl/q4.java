/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.q4), a type only. */
package com.applovin.impl;

public class q4 {
    public static class a_2 {
    }
}
