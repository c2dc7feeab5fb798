/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.mediation.ads.MaxFullscreenAdImpl): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void a(b_2 owner, String adUnitId, MaxError error) {
        }
    }

    public static void j(MaxFullscreenAdImpl ad, Activity activity, Context context, com.applovin.impl.mediation.d_2.b_2 listener) {
    }

    public static void c(MaxFullscreenAdImpl ad, String first, String second, Activity activity) {
    }
}
