/*
 * Holds integer state codes as named constants. Each STATE_n equals n, from 1 to 49 with 10
 * absent, and STATE_13_BASE and STATE_13_ALT are also 13.
 */
package com.torvolia.basead.adstate;

/**
 * 广告状态码常量集合。
 */
public final class StateCodes {

    /**
     * These are compile-time constants, so using classes inline the values; changing one takes
     * effect there only after they are recompiled.
     */
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;

    /**
     * The sequence skips 10, so no constant here has that value.
     */
    public static final int STATE_11 = 11;
    public static final int STATE_12 = 12;
    public static final int STATE_13 = 13;
    /**
     * Three names share the value 13, so a switch over these codes can use only one of them as a
     * case label, and comparing a code cannot tell them apart.
     */
    public static final int STATE_13_BASE = 13;
    public static final int STATE_13_ALT = 13;  // 与 13 共用
    public static final int STATE_14 = 14;

    /**
     * From here on, the constants continue one per value with no further gaps or duplicates.
     */
    public static final int STATE_15 = 15;
    public static final int STATE_16 = 16;
    public static final int STATE_17 = 17;
    public static final int STATE_18 = 18;

    public static final int STATE_19 = 19;
    public static final int STATE_20 = 20;
    public static final int STATE_21 = 21;
    public static final int STATE_22 = 22;

    public static final int STATE_23 = 23;
    public static final int STATE_24 = 24;
    public static final int STATE_25 = 25;
    public static final int STATE_26 = 26;

    public static final int STATE_27 = 27;
    public static final int STATE_28 = 28;
    public static final int STATE_29 = 29;
    public static final int STATE_30 = 30;

    public static final int STATE_31 = 31;
    public static final int STATE_32 = 32;
    public static final int STATE_33 = 33;
    public static final int STATE_34 = 34;

    public static final int STATE_35 = 35;
    public static final int STATE_36 = 36;
    public static final int STATE_37 = 37;
    public static final int STATE_38 = 38;

    public static final int STATE_39 = 39;
    public static final int STATE_40 = 40;
    public static final int STATE_41 = 41;
    public static final int STATE_42 = 42;

    public static final int STATE_43 = 43;
    public static final int STATE_44 = 44;
    public static final int STATE_45 = 45;
    public static final int STATE_46 = 46;

    public static final int STATE_47 = 47;
    public static final int STATE_48 = 48;
    /**
     * 49 is the largest code defined; any higher value has no name in this class.
     */
    public static final int STATE_49 = 49;
}
