/* Stand-in for a closed AppsFlyer SDK internal (com.appsflyer.internal.AFd1iSDK): attribution is not rebuilt, so the call does nothing. */
package com.appsflyer.internal;

public class AFd1iSDK {
    public static void a(AFd1iSDK owner, Throwable error, String message) {
    }
}
