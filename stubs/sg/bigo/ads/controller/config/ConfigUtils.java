package sg.bigo.ads.controller.config;

/**
 * Stand-in for the closed Bigo Ads SDK's config helpers.
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /** The key followed by the suffix (either may be missing). */
    public static String combine(String key, String suffix) {
        return (key == null ? "" : key) + (suffix == null ? "" : suffix);
    }
}
