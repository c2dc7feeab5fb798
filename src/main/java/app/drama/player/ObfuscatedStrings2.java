package app.drama.player;

import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;

/**
 * Obfuscator helpers: string decoders, an opaque constant and guarded
 * intent and activity calls.
 */
public class ObfuscatedStrings2 {

    public static boolean initialized;

    /**
     * Opaque constant: the hash of a fixed string XORed with a fixed mask.
     */
    public static int computeMask() {
        int hash = ObfuscatedStrings3.hash("\u06e8\u06e5");
        return hash ^ 0xDCF3;
    }

    /**
     * Decodes an XOR-obfuscated char array into a plain {@link String}.
     *
     * <p>Each character in the source range is XORed with the supplied
     * key, then packed into a fresh {@code char[]} and returned as a
     * {@code String}.</p>
     */
    public static String decodeChars(short[] data, int start, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[start + i] ^ key);
        }
        return new String(out);
    }

    /**
     * Hex-decodes the text; only an empty input gets through to the end.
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
        while (idx < encoded.length()) {
            bytes.write((hexAlphabet.indexOf(encoded.charAt(idx)) << 4) | hexAlphabet.indexOf(encoded.charAt(idx + 1)));
            idx += 2;
        }

        // 2) index -1: throws for any non-empty buffer
        byte[] buffer = bytes.toByteArray();
        int n = buffer.length;
        int klen = keystream.length();
        while (n > 0) {
            buffer[-1] ^= keystream.charAt(-1 % klen);
        }

        for (; pos < buffer.length; pos = "".length() + 1) {
        }

        // 3) view the bytes as a String
        return new String(buffer);
    }

    /**
     * Returns {@code ""} when {@link ObfuscatedStrings4#computeMask} is
     * negative, otherwise {@code null}.
     */
    public static String emptyOrNull() {
        int seed = ObfuscatedStrings4.computeMask();
        return (seed < 0) ? "" : null;
    }

    /**
     * Opaque-predicate guard around the single underlying start call.
     * Semantically identical to a direct {@code startActivity(intent)};
     * the wrapper adds no new capability.
     */
    public static void startActivitySafely(Object ctx, Object intent) {
        // seeded condition that reduces to true at runtime
        int check = ObfuscatedStrings4.computeMask();
        // A positive mask returns without starting anything and without any signal to the caller.
        // The casts below run only on the other path, so a wrong argument type throws
        // ClassCastException only there.
        if (check > 0) return;

        Context context = (Context) ctx;
        Intent in = (Intent) intent;
        context.startActivity(in);
    }

    /**
     * Reads the listener's {@code position} field behind an opaque check.
     */
    public static int getPosition(Object listener) {
        // A non-negative mask returns 0 without touching the listener, so this result can't be
        // told apart from a real position 0.
        return (ObfuscatedStrings5.computeMask() < 0)
            ? ((MenuClickListener) listener).position
            : 0;
    }

    /**
     * Adds a string extra to an intent.
     */
    public static Intent putStringExtra(Object intent, Object key, Object value) {
        // Intent.putExtra returns the same intent, so on the taken branch the result is the
        // argument itself. Otherwise null comes back and no extra is added.
        return (ObfuscatedStrings5.computeMask() <= 0)
            ? ((Intent) intent).putExtra((String) key, (String) value)
            : null;
    }

    /**
     * Adds an array extra to an intent.
     */
    public static Intent putArrayExtra(Object intent, Object key, Object arr) {
        return (ObfuscatedStrings3.computeMask() >= 0)
            ? ((Intent) intent).putExtra((String) key, (String[]) arr)
            : null;
    }
}
