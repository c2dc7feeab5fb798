/* Stand-in for the Facebook SDK's error report handler (facebook-core), a marker read before reporting. */
package com.facebook.internal.instrument.errorreport;

public final class ErrorReportHandler {
    public static final Object a = ErrorReportHandler.class;
}
