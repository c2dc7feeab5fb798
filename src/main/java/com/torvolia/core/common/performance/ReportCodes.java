/*
 * Defines four string report codes, two of which share the prefix 3 with an underscore suffix.
 */
package com.torvolia.core.common.performance;

public final class ReportCodes {

    public static final String CODE_1 = "1";

    public static final String CODE_3_1 = "3_1";

    public static final String CODE_3_2 = "3_2";

    public static final String CODE_4 = "4";
}
