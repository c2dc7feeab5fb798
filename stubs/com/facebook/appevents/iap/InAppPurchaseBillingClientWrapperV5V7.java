/* Stand-in for the Facebook SDK's wrapper of Play Billing 5-7 (facebook-core): the billing library's classes and methods it calls by reflection (null here: Play Billing is not in the app). */
package com.facebook.appevents.iap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

public class InAppPurchaseBillingClientWrapperV5V7 {
    public static final Companion G = new Companion();
    public Object a;
    public Class<?> b;
    public Class<?> i;
    public Class<?> k;
    public Class<?> n;
    public Class<?> o;
    public Method q;
    public Method r;
    public Method s;
    public Method t;
    public Method v;

    public static final class Companion {
    }

    /* The query parameters of a product list; Play Billing is absent, so there are none. */
    public Object e(InAppPurchaseUtils.IAPProductType type, List<String> skuList) {
        return null;
    }

    /* Runs the Runnables among its arguments once the billing library answers. */
    public class ListenerWrapper implements InvocationHandler {
        public final Object[] arguments;

        public ListenerWrapper(Object[] arguments) {
            this.arguments = arguments;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            for (Object argument : arguments) {
                if (argument instanceof Runnable) ((Runnable) argument).run();
            }
            return null;
        }
    }
}
