/* Stand-in for a closed AppLovin SDK internal (com.applovin.impl.s3): the ad service is not rebuilt, so the call does nothing. */
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class s3 {
    public static void d(s3 owner, String url, Runnable next) {
    }

    public static void g(s3 owner, View view, List<?> values) {
    }
}
