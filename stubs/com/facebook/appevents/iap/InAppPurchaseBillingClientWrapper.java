/* Stand-in for the Facebook SDK's billing client wrapper (facebook-core): queries purchases of a product type, then runs the completion. */
package com.facebook.appevents.iap;

public interface InAppPurchaseBillingClientWrapper {
    void a(InAppPurchaseUtils.IAPProductType type, Runnable completion);
}
