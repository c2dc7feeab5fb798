/* Stand-in for the Facebook SDK's in-app purchase auto logger (facebook-core), a type only. */
package com.facebook.appevents.iap;

public final class InAppPurchaseAutoLogger {
}
