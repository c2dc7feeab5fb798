/* Stand-in for the Facebook SDK's thread check handler (facebook-core), a marker read before checking. */
package com.facebook.internal.instrument.threadcheck;

public final class ThreadCheckHandler {
    public static final Object a = ThreadCheckHandler.class;
}
