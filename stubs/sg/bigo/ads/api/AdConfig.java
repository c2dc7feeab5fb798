package sg.bigo.ads.api;

/**
 * Stand-in for the closed Bigo Ads SDK's app config given at init: app key, channel and user traits.
 */
public class AdConfig {
    private final String appKey;
    private final String channel;

    public AdConfig(String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public int getAge() {
        return 0;
    }

    public int getGender() {
        return 0;
    }

    public long getActivatedTime() {
        return 0;
    }
}
