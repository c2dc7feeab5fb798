/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.g4): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import java.util.concurrent.Executor;

public class g4 {
    public static void a(g4 owner, Executor executor, b_2 listener) {
    }

    public static class b_2 {
    }
}
