package sg.bigo.ads.controller.config;

/**
 * Stand-in for the closed Bigo Ads SDK's SDK config sent by its server: the switches of the config data.
 */
public class SdkConfig {
    public final Data data = new Data();

    /** Config data. */
    public static class Data {
        public final Switches switches = new Switches();
    }

    /** Switches of the config. */
    public static class Switches {
        public SwitchValue entry;
    }
}
