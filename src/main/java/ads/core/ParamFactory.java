package ads.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Helpers that pass a string to the StringBuilder constructor throw NullPointerException for a
 * null one. concat2 and concat3 write "null" instead.
 */
public abstract class ParamFactory {

    public static void appendThree(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1).append(s2).append(s3);
    }

    /**
     * Divides before multiplying, so truncation comes first: (7/2)*3+1 = 10. A b of zero throws
     * ArithmeticException.
     */
    public static int divideMultiplyAdd(int a, int b, int c, int d) {
        return (a / b) * c + d;
    }

    public static String concatBuilder(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Example: (5-1)*2+3 = 11.
     */
    public static float scaleOffset(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * Multiplies first: 7*3/2+1 = 11. a*b can overflow int before the division.
     */
    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    /**
     * The value comes before the key, the reverse of Bundle.putInt.
     */
    public static Bundle bundleInt(int value, String key) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    /**
     * An offset of 1 gives the last element. Offset 0, or one larger than the size, throws
     * IndexOutOfBoundsException.
     */
    public static Object listFromEnd(int offsetFromEnd, ArrayList<?> list) {
        return list.get(list.size() - offsetFromEnd);
    }

    public static String buildIntIntStrings(int a, int b, String prefix, String mid) {
        return new StringBuilder(prefix).append(a).append(mid).append(b).toString();
    }

    public static String buildIntString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String buildIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String buildIntStrings3(int value, String prefix, String mid, String suffix) {
        return new StringBuilder(prefix).append(value).append(mid).append(suffix).toString();
    }

    /**
     * Helpers taking a builder append to the caller's builder and return its whole contents.
     * Negative values print as unsigned two's complement: -1 gives ffffffff.
     */
    public static String appendHex(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    public static String appendLongString(long value, String suffix, StringBuilder sb) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    /**
     * Uses the fragment's toString; a null fragment appends "null".
     */
    public static String buildWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concatBuilder3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatBuilder4(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String appendIntChar(StringBuilder sb, int value, char c) {
        sb.append(value).append(c);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String s) {
        sb.append(value).append(s);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String a, String b) {
        sb.append(a).append(b);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a).append(b).append(c);
        return sb.toString();
    }

    public static String appendBoolString(StringBuilder sb, boolean flag, String s) {
        sb.append(flag).append(s);
        return sb.toString();
    }

    public static StringBuilder newBuilderIntIntStrings(int a, int b, String prefix, String mid, String suffix) {
        return new StringBuilder(prefix).append(a).append(mid).append(b).append(suffix);
    }

    public static StringBuilder newBuilderIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderLongStrings(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderWithTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static Map singletonMap(String key, Integer value) {
        return MapsKt.mapOf(new Pair(key, value));
    }
}
