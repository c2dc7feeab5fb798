/* Stand-in for the Facebook SDK's exception analyzer (facebook-core): whether it is on (b). */
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {
    public static volatile boolean b;
}
