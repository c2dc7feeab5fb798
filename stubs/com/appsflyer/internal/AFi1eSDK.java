/* Stand-in for a closed AppsFlyer SDK internal (com.appsflyer.internal.AFi1eSDK), a type only. */
package com.appsflyer.internal;

public class AFi1eSDK {
}
