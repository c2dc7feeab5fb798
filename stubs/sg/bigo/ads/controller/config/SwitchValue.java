package sg.bigo.ads.controller.config;

/**
 * Stand-in for the closed Bigo Ads SDK's switch value: on or off, with a primary and a secondary string.
 */
public class SwitchValue {
    private final boolean switched;
    private final String primary;
    private final String secondary;

    public SwitchValue(boolean switched, String primary, String secondary) {
        this.switched = switched;
        this.primary = primary;
        this.secondary = secondary;
    }

    public boolean isSwitched() {
        return switched;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }
}
