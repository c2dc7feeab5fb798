/*
 * Builds hex digests and short random strings for request signing. md5Hex and sortedSha1 pass
 * their bytes to digest, which returns null for empty input or on failure. toHex turns null into
 * "" and any other result into upper-case hex. keyedHash lowercases its MD5 and keeps 16
 * characters, while randomId and randomToken cut short strings from a random UUID.
 */
package com.bytedance.sdk.shortplay.core;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

@SuppressWarnings("all")
public final class Signer {

    public static String randomId() {
        // nextInt(7) gives 0 to 6, so the id is 6 to 12 characters cut from the 32-character MD5
        // hex.
        final int len = RANDOM.nextInt(7) + 6;
        try {
            final String mix = md5HexOfString(UUID.randomUUID().toString());
            return mix.length() <= len ? mix : mix.substring(0, len);
        } catch (Throwable e) {
            return String.valueOf(len);
        }
    }
    public static String keyedHash(String string) {
        // Prepends the configured securityKey, hashes the bytes in the platform's default charset
        // with MD5, and keeps the first 16 hex characters in lower case.
        return md5HexOfString(SdkConfig.getConfig()
                .securityKey + string)
                .toLowerCase(Locale.getDefault())
                .substring(0, 16);
    }
    private static String md5Hex(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            byte[] md5Bytes = null;
            try {
                md5Bytes = digest(bytes, "MD5");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            return toHex(md5Bytes);
        }
        return "";
    }
    private static final Random RANDOM = new SecureRandom();
    /**
     * Signs up to four values regardless of their order: nulls are dropped, and the rest are
     * sorted in natural string order and concatenated before SHA-1, giving 40 upper-case hex
     * characters. With fewer than four arguments, data[i] throws and "" is returned; four nulls
     * also give "".
     */
    public static String sortedSha1(String... data) {
        try {
            final ArrayList<String> arr = new ArrayList<>();
            // Only the first four values take part in the signature
            for (int i = 0; i < 4; i++) {
                final String d = data[i];
                if (d != null) {
                    arr.add(d);
                }
            }
            Collections.sort(arr);
            final StringBuilder sb = new StringBuilder();
            for (String item : arr) {
                sb.append(item);
            }
            byte[] sha1Bytes = null;
            final byte[] bytes = sb.toString().getBytes();
            if (bytes != null && bytes.length > 0) {
                sha1Bytes = digest(bytes, "SHA1");
            }
            return toHex(sha1Bytes);
        } catch (Throwable e) {
        }
        return "";
    }

    private static byte[] digest(byte[] bytes, String type) {
        if (bytes != null && bytes.length > 0) {
            try {
                final MessageDigest md = MessageDigest.getInstance(type);
                md.update(bytes);
                return md.digest();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
    public static String randomToken() {
        try {
            final String token = UUID.randomUUID().toString();
            // Takes characters 1 to 3 of the UUID and its last four, a 7-character token;
            // 123e4567-e89b-12d3-a456-426614174000 would give "23e4000".
            return token.substring(1,  4) + token.substring(token.length() - 4);
        } catch (Throwable ignored) {
        }
        return String.valueOf(System.currentTimeMillis());
    }
    private static String md5HexOfString(String string) {
        if (string != null && string.length() > 0) {
            return md5Hex(string.getBytes());
        }
        return "";
    }
    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int length = bytes.length;
        if (length <= 0) {
            return "";
        }
        char[] chars = new char[length << 1];
        int pos = 0;
        for (int i = 0; i < length; i++) {
            // Masking after the shift undoes sign extension: byte 0xAB shifts to -6, and & 0x0F
            // gives 10, so "A", followed by "B".
            chars[pos++] = HEX_UPPER[(bytes[i] >> 4) & 0x0F];
            chars[pos++] = HEX_UPPER[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
    private final static char[] HEX_UPPER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private Signer() {
    }
}
