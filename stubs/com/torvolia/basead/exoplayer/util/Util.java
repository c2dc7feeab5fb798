package com.torvolia.basead.exoplayer.util;

/**
 * Stand-in for the ad SDK's repackaged copy of ExoPlayer's Util (ExoPlayer is served only from
 * Google's Maven repository). Only the members the MP4 atom code calls.
 */
public final class Util {
    private Util() {
    }

    /** numerator / denominator, rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** Packs four characters big-endian into an int, one byte per character. */
    public static int fourCcToInt(String fourCc) {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result = (result << 8) | (fourCc.charAt(i) & 0xFF);
        }
        return result;
    }
}
