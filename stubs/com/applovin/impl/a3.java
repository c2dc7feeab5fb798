/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.a3): the ad service is not rebuilt, so a value maps to itself. */
package com.applovin.impl;

public class a3 {
    public static Object h(v4 value) {
        return value;
    }
}
