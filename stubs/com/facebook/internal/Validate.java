/* Stand-in for the Facebook SDK's argument checks (facebook-core): d(o) refuses a null argument. */
package com.facebook.internal;

public final class Validate {
    public static void d(Object arg) {
        if (arg == null) throw new NullPointerException("Argument cannot be null");
    }
}
