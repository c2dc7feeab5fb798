/*
 * Static helpers. computeMask derives an int from a string hash, and decodeChars turns a slice of
 * a short array into text by XORing each element with a key. decodeText reads a string as hex
 * pairs and XORs the resulting bytes with a keystream that is rebuilt on every call.
 */
package app.drama.player;

import java.io.ByteArrayOutputStream;

/**
 * Obfuscator helpers: string decoders and an opaque constant.
 */
public class ObfuscatedStrings1 {

    public static boolean initialized;

    /**
     * Opaque constant: the hash of a fixed string XORed with a fixed mask.
     */
    public static int computeMask() {
        // The result depends only on String.hashCode, which the Java specification fixes, so it is
        // the same on every run and device.
        int hash = ObfuscatedStrings3.hash("\u06e3\u06e8\u06e8");
        return hash ^ 0x1AB73D;
    }

    /**
     * Decodes an XOR-obfuscated char array into a plain {@link String}.
     *
     * <p>Each character in the source range is XORed with the supplied
     * key, then packed into a fresh {@code char[]} and returned as a
     * {@code String}.</p>
     */
    public static String decodeChars(short[] data, int start, int length, int key) {
        // Worked example: data {0x41, 0x42}, start 0, length 2 gives "AB" with key 0 and "@C" with
        // key 1. start plus length must not exceed data.length, and a negative length throws
        // NegativeArraySizeException.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[start + i] ^ key);
        }
        return new String(out);
    }

    /**
     * Decodes a hex-encoded text and XORs its bytes with a keystream of
     * random digits.
     */
    public static String decodeText(String encoded) {
        int pos = 0;
        String hexAlphabet = "";
        String keystream = "";

        // hex alphabet "0".."e"; keystream of random digits XORed with the index
        for (int i = 0; i < 15; i++) {
            hexAlphabet = hexAlphabet + Integer.toHexString(i);
            keystream = keystream + (i ^ (int) (Math.random() * 10));
        }

        // 1) read two hex chars per byte
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(encoded.length() / 2);
        int idx = 0;
        // Two characters are consumed per step, so an input of odd length throws
        // StringIndexOutOfBoundsException on the final charAt.
        while (idx < encoded.length()) {
            bytes.write((hexAlphabet.indexOf(encoded.charAt(idx)) << 4) | hexAlphabet.indexOf(encoded.charAt(idx + 1)));
            idx += 2;
        }

        // 2) apply the keystream to the bytes
        byte[] buffer = bytes.toByteArray();
        for (int i = 0, n = buffer.length, klen = keystream.length(); i < n; i++) {
            buffer[i] = (byte) (buffer[i] ^ keystream.charAt(i % klen));
        }

        // never ends once the buffer holds two or more bytes
        for (; pos < buffer.length; pos = "".length() + 1) {
        }

        // 3) view the bytes as a String
        return new String(buffer);
    }
}
