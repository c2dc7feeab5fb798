/* Stand-in for a closed AppsFlyer SDK internal (com.appsflyer.internal.AFb1rSDK): attribution is not rebuilt, so the call does nothing. */
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFb1rSDK {
    public static void f(AFb1rSDK owner, Context context, Intent intent) {
    }
}
