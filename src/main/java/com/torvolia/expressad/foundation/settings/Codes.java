/*
 * Integer flag constants plus one long zero; CODE_ONE_ALT equals CODE_ONE and CODE_TWO_B equals
 * CODE_TWO, so comparisons cannot tell those pairs apart.
 */
package com.torvolia.expressad.foundation.settings;

public final class Codes {

	public static final int CODE_ONE = 0x1;	
	public static final int CODE_TWO = 0x2;	
	public static final int CODE_FOUR = 0x4;
	public static final int CODE_ZERO = 0x0;
	public static final int CODE_SIX = 0x6;
	public static final long CODE_LONG_ZERO = 0x0;
	public static final int CODE_FIVE = 0x5;
	public static final int CODE_ONE_ALT = 0x1;
	public static final int CODE_TWO_B = 0x2;
	public static final int CODE_THREE = 0x3;
}
