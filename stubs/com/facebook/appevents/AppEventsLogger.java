/* Stand-in for the Facebook SDK's app-events logger (com.facebook.android:facebook-core, not usable here): prints what it is given. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Currency;

public final class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name, double valueToSum, Bundle parameters) {
        System.out.println("[facebook] " + name + " " + valueToSum + " " + parameters);
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        System.out.println("[facebook] purchase " + amount + " " + currency);
    }
}
