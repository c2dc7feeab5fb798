/* Stand-in for the closed ad SDK's request logger (com.torvolia.core.common.report): logs go to the closed service; dropped. */
package com.torvolia.core.common.report;

import com.torvolia.core.api.TUAdRequest;

public final class RequestLogger {
    public static void logRequestSuccess(String url, String tag, long start, long end, long size, TUAdRequest request) {
    }

    public static void logRequestError(String url, String tag, String code, String msg, String a, String b, String c, TUAdRequest request) {
    }
}
