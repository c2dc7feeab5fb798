/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.j3): the ad service is not rebuilt, so a value maps to itself. */
package com.applovin.impl;

public class j3 {
    public static Object b(Long value) {
        return value;
    }
}
