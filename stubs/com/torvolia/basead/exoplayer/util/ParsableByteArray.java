package com.torvolia.basead.exoplayer.util;

/**
 * Stand-in for the ad SDK's repackaged copy of ExoPlayer's ParsableByteArray. Mp4Atom only holds it as a
 * leaf payload.
 */
public final class ParsableByteArray {
    public byte[] data;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }
}
