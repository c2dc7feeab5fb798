/* Stand-in for the Facebook SDK's error report (facebook-core): file name (a), message (b), timestamp (c). */
package com.facebook.internal.instrument.errorreport;

public final class ErrorReportData {
    public String a;
    public String b;
    public Long c;

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
