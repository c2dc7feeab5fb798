/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.u0): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import android.app.Activity;

public class u0 {
    public static void b(u0 owner, q0 value, Activity activity) {
    }
}
