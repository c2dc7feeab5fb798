/* Stand-in for the Facebook SDK's wrapper of Play Billing 2-4 (facebook-core): the billing library's classes and methods it calls by reflection (null here: Play Billing is not in the app). */
package com.facebook.appevents.iap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

public class InAppPurchaseBillingClientWrapperV2V4 {
    public static final Companion l = new Companion();
    public Object a;
    public Class<?> b;
    public Class<?> e;
    public Class<?> f;
    public Method i;
    public Method j;
    public final SkuDetailsParams k = new SkuDetailsParams();

    public static final class Companion {
    }

    /* Builds the query parameters of a product list; Play Billing is absent, so there are none. */
    public static final class SkuDetailsParams {
        public Object a(InAppPurchaseUtils.IAPProductType type, List<String> skuList) {
            return null;
        }
    }

    /* Runs the worker once the billing library answers. */
    public class SkuDetailsResponseListenerWrapper implements InvocationHandler {
        public final Runnable worker;

        public SkuDetailsResponseListenerWrapper(Runnable worker) {
            this.worker = worker;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            worker.run();
            return null;
        }
    }

    /* Runs the completion once the billing library answers with the purchase history. */
    public class PurchaseHistoryResponseListenerWrapper implements InvocationHandler {
        public final InAppPurchaseUtils.IAPProductType type;
        public final Runnable completion;

        public PurchaseHistoryResponseListenerWrapper(InAppPurchaseUtils.IAPProductType type, Runnable completion) {
            this.type = type;
            this.completion = completion;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            completion.run();
            return null;
        }
    }
}
