/*
 * Holds negative integer error codes as constants; each name is CODE_N followed by the absolute
 * value of its code.
 */
package com.torvolia.core.common.request;

public final class ErrorCode {

    public static final int CODE_N1001 = -1001;

    public static final int CODE_N1003 = -1003;

    public static final int CODE_N1005 = -1005;

    public static final int CODE_N1006 = -1006;

    public static final int CODE_N1007 = -1007;

    public static final int CODE_N1000 = -1000;

    public static final int CODE_N1004 = -1004;

    public static final int CODE_N1002 = -1002;

    public static final int CODE_N9998 = -9998;

    public static final int CODE_N9999 = -9999;

    public static final int CODE_N10000 = -10000;

    public static final int CODE_N10001 = -10001;

    public static final int CODE_N10002 = -10002;

    public static final int CODE_N99999 = -99999;
}
