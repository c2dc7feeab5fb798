/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.a1): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import android.app.Activity;

public class a1 {
    public static void b(a1 owner, com.applovin.impl.adview.a_2 view, Activity activity, String url) {
    }
}
