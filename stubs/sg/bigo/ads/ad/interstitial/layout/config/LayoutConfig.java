package sg.bigo.ads.ad.interstitial.layout.config;

/**
 * Stand-in for the closed Bigo Ads SDK's layout config of an interstitial: background colour and style.
 */
public class LayoutConfig {
    public int backgroundColor;
    public Object styleParam;
}
