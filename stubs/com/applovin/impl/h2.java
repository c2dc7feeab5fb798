/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.h2): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class h2 {
    public static void c(h2 owner, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
