/* Stand-in for a closed AppsFlyer SDK internal (com.appsflyer.internal.AFj1uSDK): attribution is not rebuilt, so the call does nothing. */
package com.appsflyer.internal;

public class AFj1uSDK {
    public static void e(AFj1uSDK owner, AFi1eSDK task, Runnable next) {
    }
}
