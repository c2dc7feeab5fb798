/*
 * Holds the hash helper that every computeMask in the sibling classes calls, along with a
 * Class.forName pass-through, an Integer boxer, two identical char decoders, and guarded Intent
 * and Fragment wrappers. Its own computeMask also guards boxValue, putArrayExtra, putIntExtra and
 * ownerOf, so changing its constant string or mask flips all of them at once.
 */
package app.drama.player;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;

/**
 * Obfuscator helpers: class lookup, hashing, string decoders, an opaque
 * constant and guarded intent and activity calls.
 */
public class ObfuscatedStrings3 {

    public static int seed = 9;

    /**
     * Forwards to {@link Class#forName(String)}.
     */
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        // Class.forName also initializes the class. The ClassNotFoundException it throws for an
        // absent name is declared here, not caught.
        return Class.forName(name);
    }

    /**
     * Opaque constant: the hash of a fixed string XORed with a fixed mask.
     */
    public static int computeMask() {
        int hash = ObfuscatedStrings3.hash("\u06e8\u06e6\u06e5");
        return hash ^ 0x1AC9ED;
    }

    /**
     * Returns {@code value.hashCode()}.
     */
    public static int hash(Object value) {
        // Throws NullPointerException for null. For strings the value is s[0]*31^(n-1) + ... +
        // s[n-1] in int arithmetic, so it is the same on every run.
        return value.hashCode();
    }

    /**
     * Boxes the value when {@link #computeMask} is non-negative, otherwise
     * returns {@code null}.
     */
    public static Integer boxValue(int n) {
        // Worked example: with a non-negative mask, boxValue(7) returns Integer 7. With a negative
        // one it returns null, and unboxing that result would throw NullPointerException.
        return (computeMask() >= 0) ? Integer.valueOf(n) : null;
    }

    /**
     * Decodes an XOR-obfuscated char array into a plain {@link String}.
     */
    public static String decodeChars(short[] data, int start, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[start + i] ^ key);
        }
        return new String(out);
    }

    /**
     * Same decoding as {@link #decodeChars}.
     */
    public static String decodeCharRange(short[] data, int start, int length, int key) {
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
     * Adds a boolean extra to an intent.
     */
    public static Intent putBooleanExtra(Object intent, Object key, boolean value) {
        return (ObfuscatedStrings4.computeMask() <= 0)
            ? ((Intent) intent).putExtra((String) key, value)
            : null;
    }

    /**
     * Starts an activity from a fragment, behind an opaque check.
     */
    public static void startFragmentActivity(Object fragment, Object intent) {
        // seeded condition that reduces to true at runtime
        int check = ObfuscatedStrings4.computeMask();
        // The fragment starts the activity only for a negative mask; otherwise the call is skipped
        // without notice. Fragment.startActivity throws IllegalStateException if the fragment is
        // not attached to a host.
        if (check < 0) {
            Fragment frag = (Fragment) fragment;
            Intent in = (Intent) intent;
            frag.startActivity(in);
        }
    }

    /**
     * Sets the data {@link Uri} on an intent.
     */
    public static Intent setDataUri(Object intent, Object uri) {
        return (ObfuscatedStrings5.computeMask() <= 0)
            ? ((Intent) intent).setData((Uri) uri)
            : null;
    }
}
