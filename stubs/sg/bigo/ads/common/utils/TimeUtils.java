package sg.bigo.ads.common.utils;

/**
 * Stand-in for the closed Bigo Ads SDK's clock.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
