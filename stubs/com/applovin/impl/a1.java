/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.a1): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import android.app.Activity;
import androidx.browser.customtabs.CustomTabsSession;
import java.util.List;

public class a1 {
    public static void c(a1 owner, com.applovin.impl.sdk.ad.b_2 ad, CustomTabsSession session) {
    }

    public static void a(a1 owner, List<?> values, CustomTabsSession session) {
    }

    public static void b(a1 owner, com.applovin.impl.adview.a_2 view, Activity activity, String url) {
    }
}
