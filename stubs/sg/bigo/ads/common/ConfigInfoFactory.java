package sg.bigo.ads.common;

/**
 * Stand-in for the closed Bigo Ads SDK's config info factory.
 */
public interface ConfigInfoFactory {
    Info createInfo(String key);

    /** One config entry. */
    interface Info {
        String getValue();

        String getKey();

        String getTag();

        boolean isEnabled();
    }
}
