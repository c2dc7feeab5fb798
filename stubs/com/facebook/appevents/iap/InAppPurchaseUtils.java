/* Stand-in for the Facebook SDK's in-app purchase helpers (facebook-core): product types, billing client versions, and d(), a reflective call that answers null when the method is missing or fails. */
package com.facebook.appevents.iap;

import java.lang.reflect.Method;

public final class InAppPurchaseUtils {
    public enum IAPProductType {
        INAPP("inapp"), SUBS("subs");

        public final String a;

        IAPProductType(String type) {
            this.a = type;
        }
    }

    public enum BillingClientVersion { NONE, V1, V2_V4, V5_V7 }

    public static Object d(Class<?> clazz, Method method, Object obj, Object... args) {
        if (method == null) return null;
        try {
            return method.invoke(obj, args);
        } catch (Exception e) {
            return null;
        }
    }
}
