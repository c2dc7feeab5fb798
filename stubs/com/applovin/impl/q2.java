/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.q2): the ad service is not rebuilt, so a value maps to itself. */
package com.applovin.impl;

public class q2 {
    public static Object y(v4 value) {
        return value;
    }

    public static Object x(v4 value) {
        return value;
    }

    public static Object w(v4 value) {
        return value;
    }

    public static Object v(v4 value) {
        return value;
    }

    public static Object u(v4 value) {
        return value;
    }
}
