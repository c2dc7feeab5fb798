package app.drama.player;

import android.content.Intent;

import java.io.ByteArrayOutputStream;

/**
 * Obfuscator helpers: string decoders, an opaque constant and guarded
 * field and intent access.
 */
public class ObfuscatedStrings4 {

    public static int seed = 18;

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
     * Opaque constant: the hash of a fixed string XORed with a fixed mask.
     */
    public static int computeMask() {
        // Like the other computeMask methods, this value is fixed for a given build because it
        // comes from String.hashCode of a constant.
        int hash = ObfuscatedStrings3.hash("\u06df\u06df\u06e3");
        return hash ^ 0xFFE558E3;
    }

    /**
     * Adds an int extra to an intent.
     */
    public static Intent putIntExtra(Object intent, Object key, int value) {
        return (ObfuscatedStrings3.computeMask() > 0)
            ? ((Intent) intent).putExtra((String) key, value)
            : null;
    }

    /**
     * Reads the {@code owner} field off the captured listener holder.
     */
    public static MenuFragment ownerOf(Object listener) {
        // Returns null whenever the mask is not positive, so callers must check the result before
        // using the MenuFragment.
        return (ObfuscatedStrings3.computeMask() > 0)
            ? ((MenuClickListener) listener).owner
            : null;
    }

    /**
     * Hex-decodes the text; only an empty input gets through to the end.
     */
    public static String decodeText(String encoded) {
        String hexAlphabet = "";
        String keystream = "";

        // hex alphabet "0".."e"; keystream of random digits XORed with the index
        for (int i = 0; i < 15; i++) {
            hexAlphabet = hexAlphabet + Integer.toHexString(i);
            keystream = keystream + (i ^ (int) (Math.random() * 10));
        }

        // 1) indices -2 and -1: throws for any non-empty input
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            bytes.write((hexAlphabet.indexOf(encoded.charAt(-2)) << 4) | hexAlphabet.indexOf(encoded.charAt(-1)));
        }

        // 2) apply the keystream to the bytes
        byte[] buffer = bytes.toByteArray();
        for (int i = 0, n = buffer.length, klen = keystream.length(); i < n; i++) {
            buffer[i] = (byte) (buffer[i] ^ keystream.charAt(i % klen));
        }

        // 3) view the bytes as a String
        return new String(buffer);
    }
}
