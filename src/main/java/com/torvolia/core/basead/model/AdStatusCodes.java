/*
 * Names the integer status codes 0 through 8 as constants, one number for each name; the class
 * holds no state.
 */
package com.torvolia.core.basead.model;

public final class AdStatusCodes {
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    public static final int STATUS_6 = 6;
    public static final int STATUS_7 = 7;
    public static final int STATUS_8 = 8;

    public AdStatusCodes() {
    }
}
