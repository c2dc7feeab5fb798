/* Stand-in for the Facebook SDK's crash handler (facebook-core): an uncaught exception handler that hands on to the previous one; crash reports are not sent (the graph server is not rebuilt). */
package com.facebook.internal.instrument.crashreport;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object b = new Object();
    public static CrashHandler c;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previous != null) previous.uncaughtException(thread, throwable);
    }

    public static final class Companion {
        public static void a() {
        }
    }
}
