package sg.bigo.ads.common.utils;

/**
 * Stand-in for the closed Bigo Ads SDK's string helper: null becomes empty.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String normalize(String text) {
        return text == null ? "" : text;
    }
}
