/*
 * Converts between JSON and an encrypted text form. Encryption gzips the JSON text, passes it to
 * the native bc routine and Base64-encodes the result; decryption runs the same steps in reverse.
 * Results are pairs of a status code and a value, where 0 means success and each failing step
 * returns its own code with a null value. The native library is loaded in getInstance, and a
 * failed load clears the enabled flag, so both conversions return 501 from then on.
 */
package com.bytedance.sdk.component.pglcrypt;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MVCryptUtils {
    /**
     * Starts true and is cleared only when loading the native library fails; it is never set back
     * to true.
     */
    private static volatile boolean enabled = true;
    private static volatile MVCryptUtils instance;

    private MVCryptUtils() {
    }

    /**
     * Returns null for null or empty text. The gzip stream is closed before toByteArray so that
     * the compressed tail and trailer are flushed into the buffer.
     */
    private static byte[] gzip(String text) {
        if (text == null || text.length() == 0)
            return null;
        byte[] result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(text.getBytes("utf-8"));
        } catch (Exception exception) {
            exception.toString();
        } finally {
            // Whatever was written is still returned after closing the streams
            try {
                if (gzipOutputStream != null)
                    gzipOutputStream.close();
                if (byteArrayOutputStream != null) {
                    result = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                }
            } catch (Exception exception) {
                exception.toString();
            }
        }
        return result;
    }

    /**
     * Inflates in 1024-byte chunks and decodes the whole output as UTF-8. Returns null for null or
     * empty input, or when the data is not valid gzip.
     */
    private static String gunzip(byte[] data) {
        if (data == null)
            return null;
        if (data.length == 0)
            return null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPInputStream gzipInputStream = null;
        String result = null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = gzipInputStream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                    continue;
                }
                result = byteArrayOutputStream.toString("utf-8");
                byteArrayInputStream.close();
                break;
            }
        } catch (Exception exception) {
            exception.toString();
        } finally {
            try {
                if (gzipInputStream != null)
                    gzipInputStream.close();
                if (byteArrayOutputStream != null)
                    byteArrayOutputStream.close();
            } catch (Exception exception) {
                exception.toString();
            }
        }
        return result;
    }

    // Native cipher: 1010 encrypts, 1011 decrypts
    public static native byte[] bc(int mode, byte[] data);

    /**
     * Codes by step: 501 when disabled, 502 for null or empty input, 504 when Base64 decoding
     * fails or yields nothing, 506 when the native call throws or returns nothing, and 503 when
     * decompression yields null or an empty string.
     */
    public static Pair<Integer, String> decryptString(String encoded) {
        if (!enabled)
            return new Pair<>(Integer.valueOf(501), null);
        if (encoded == null)
            return new Pair<>(Integer.valueOf(502), null);
        if (encoded.length() == 0)
            return new Pair<>(Integer.valueOf(502), null);
        byte[] decoded;
        try {
            decoded = Base64.decode(encoded, 0);
        } catch (IllegalArgumentException exception) {
            return new Pair<>(Integer.valueOf(504), null);
        }
        if (decoded == null)
            return new Pair<>(Integer.valueOf(504), null);
        if (decoded.length == 0)
            return new Pair<>(Integer.valueOf(504), null);
        byte[] decrypted = null;
        try {
            // If the native library is not loaded, this call throws UnsatisfiedLinkError, which is
            // caught below and reported as 506.
            byte[] processed = bc(1011, decoded);
            decrypted = processed;
        } catch (Throwable throwable) {
            throwable.toString();
        }
        if (decrypted == null)
            return new Pair<>(Integer.valueOf(506), null);
        if (decrypted.length == 0)
            return new Pair<>(Integer.valueOf(506), null);
        String str = gunzip(decrypted);
        return TextUtils.isEmpty(str) ? new Pair<>(Integer.valueOf(503), null) : new Pair<>(Integer.valueOf(0), str);
    }

    /**
     * Codes by step: 501 when disabled, 502 for null input, 503 when compression yields nothing,
     * 505 when the native call throws or returns nothing, and 504 for an empty Base64 string. On
     * success the value is a new object holding the Base64 text under "message" and the constant 4
     * under "cypher".
     */
    public static Pair<Integer, JSONObject> encryptJson(JSONObject json) throws JSONException {
        if (!enabled)
            return new Pair<>(Integer.valueOf(501), null);
        if (json == null)
            return new Pair<>(Integer.valueOf(502), null);
        byte[] compressed = gzip(json.toString());
        if (compressed == null)
            return new Pair<>(Integer.valueOf(503), null);
        if (compressed.length == 0)
            return new Pair<>(Integer.valueOf(503), null);
        byte[] encrypted = null;
        try {
            encrypted = bc(1010, compressed);
        } catch (Throwable throwable) {
            throwable.toString();
        }
        if (encrypted == null)
            return new Pair<>(Integer.valueOf(505), null);
        if (encrypted.length == 0)
            return new Pair<>(Integer.valueOf(505), null);
        // Flag 0 is Base64.DEFAULT, so the text carries a line break every 76 characters and a
        // trailing newline.
        String str = Base64.encodeToString(encrypted, 0);
        JSONObject jSONObject = new JSONObject();
        if (TextUtils.isEmpty(str))
            return new Pair<>(Integer.valueOf(504), null);
        jSONObject.put("message", str);
        jSONObject.put("cypher", 4);
        return new Pair<>(Integer.valueOf(0), jSONObject);
    }

    /**
     * Lazy creation with double-checked locking. The library load runs once, inside the lock, and
     * a failure only disables the conversions instead of propagating. The static conversion
     * methods do not call this themselves.
     */
    public static MVCryptUtils getInstance() {
        if (instance == null)
            synchronized (MVCryptUtils.class) {
                if (instance == null) {
                    try {
                        System.loadLibrary("mvarmor");
                    } catch (Throwable throwable) {
                        enabled = false;
                    }
                    instance = new MVCryptUtils();
                }
            }
        return instance;
    }
}
