package com.torvolia.core.express.codec;

/** Stand-in (closed ad SDK string codec): the closed decoding is not rebuilt; text is returned as given. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
