/* Stand-in for the Facebook SDK's instrument manager (facebook-core), a marker read before instrumenting. */
package com.facebook.internal.instrument;

public final class InstrumentManager {
    public static final Object a = InstrumentManager.class;
}
